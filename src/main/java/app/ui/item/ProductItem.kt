/*
 * Product row item that derives a single category tag and an applied flag, and forwards clicks to
 * the onClick lambda.
 */
package app.ui.item

import android.view.View
import app.feed.ItemListAdapter
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Product

class ProductItem(val product: Product,
                  override val layoutRes: Int = R.layout.item_product,
                  val onClick: (ProductItem) -> Unit):ItemListAdapter.BindingItem(null) {
    // data binding variable id of the item
    override val variableId = 38

    val tags = ArrayList<TagItem>()
    /**
     * This is a plain var with no notifyPropertyChanged call, so changing it later does not update
     * a bound view by itself.
     */
    var isApplied = product.applyStatus == 4

    init {
        // cateName "A.B." splits into "A", "B" and "", and the last non-empty segment gives one
        // tag, "B".
        product.cateName?.split(".")?.findLast { it.isNotEmpty() }?.let {
            tags.add(TagItem(it))
        }
    }

    fun onClick(view: View) {
        // This call takes a ProductItem, so it resolves to the lambda property, not back to this
        // View overload.
        onClick(this)
    }
}
