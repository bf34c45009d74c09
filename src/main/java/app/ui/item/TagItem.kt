package app.ui.item

import app.feed.ItemListAdapter
import com.selrevan.ycjy.R

/**
 * Display-only tag chip. The layout defaults to item_tag.
 */
class TagItem(val content: String, override val layoutRes: Int = R.layout.item_tag)
    : ItemListAdapter.BindingItem(null) {
    // data binding variable id of the item
    override val variableId = 38
}
