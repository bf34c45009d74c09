package app.ui.item

import android.view.View
import app.feed.ItemListAdapter
import com.selrevan.ycjy.bean.Tag

class TagSelectItem(override val layoutRes: Int,val tag: Tag,private val onClick: (TagSelectItem) -> Unit)
    : ItemListAdapter.BindingItem(null) {
    // data binding variable id of the item
    override val variableId = 38
    var isSelected = false
        set(value) {
            field = value
            // data binding id of the selected property
            notifyPropertyChanged(14)
        }

    fun onClick(view: View?){
        // The toggle happens before the callback, so onClick sees the new selected state.
        isSelected = !isSelected
        onClick(this)
    }
}
