package app.ui.item

import android.view.View
import app.feed.ItemListAdapter
import com.selrevan.ycjy.R

/**
 * toString returns text, so any code that prints the item shows its text.
 */
class TextItem(val text: String,override val layoutRes: Int = R.layout.item_text, val onClick: ((TextItem) -> Unit)?=null):
    ItemListAdapter.BindingItem(null) {
    // data binding variable id of the item
    override val variableId = 38

    override fun toString(): String {
        return text
    }

    fun onClick(view: View){
        // With no lambda given, a click does nothing.
        onClick?.invoke(this)
    }
}
