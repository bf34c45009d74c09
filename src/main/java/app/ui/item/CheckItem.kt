package app.ui.item

import android.widget.CompoundButton
import app.feed.ItemListAdapter

class CheckItem(val text: CharSequence,
                override val layoutRes: Int,
                val onCheckChanged: (Boolean) -> Unit) :ItemListAdapter.BindingItem(null) {
    // data binding variable id of the item
    override val variableId = 38
    /**
     * A slot for caller data. It is never read here.
     */
    var payload: Any? = null
    var isChecked = false
        set(value) {
            field = value
            // data binding id of the checked property
            notifyPropertyChanged(14)
        }

    fun onCheckedChanged(button: CompoundButton?, check: Boolean) {
        // Skips reports that match the stored state, so onCheckChanged fires only on a real
        // change.
        if (check != isChecked) {
            isChecked = check
            onCheckChanged(check)
        }
    }
}
