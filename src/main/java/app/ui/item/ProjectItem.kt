/*
 * Project row item that turns every category segment into a tag and forwards clicks to the onClick
 * lambda.
 */
package app.ui.item

import android.view.View
import app.feed.ItemListAdapter
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Project

class ProjectItem(val project: Project,
                  override val layoutRes: Int = R.layout.item_project,
                  val onClick: (ProjectItem) -> Unit): ItemListAdapter.BindingItem(null) {
    // data binding variable id of the item
    override val variableId = 38

    val tags = ArrayList<TagItem>()

    init {
        // Order is kept and empty segments are skipped, so "A..B" gives tags "A" and "B". A null
        // cateName gives no tags.
        project.cateName?.split(".")?.forEach {
            if (it.isNotEmpty())
                tags.add(TagItem(it))
        }
    }

    fun onClick(view: View) {
        onClick(this)
    }
}
