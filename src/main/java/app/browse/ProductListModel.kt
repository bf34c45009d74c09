/*
 * Drives a paged, filterable product list for one category, where the chosen tag, a checked-only
 * switch and a toggled time ordering all feed fetchData. Changing any of them resets paging and
 * reloads. resetPage is overridden, so every reset also collapses the tag list. Tags beyond the
 * default are fetched when the list is expanded, and each page is mapped to items that open the
 * product's detail screen.
 */
package app.browse

import android.view.View
import app.account.PagedListController
import app.api.getProductListByFilter
import app.api.getSubProductCategories
import app.ui.item.ProductItem
import app.ui.item.TagSelectItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.ProductActivity
import com.selrevan.ycjy.bean.Category
import com.selrevan.ycjy.bean.Product
import com.selrevan.ycjy.bean.Tag

class ProductListModel(activity: BaseActivity, private val category: Category) : PagedListController<ProductItem>(activity) {

    val tagItems = ArrayList<TagSelectItem>()

    var selectedTag: Tag = Tag(tagName = "全部")
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }

    /**
     * Every assignment resets paging and reloads, even when the value is unchanged.
     */
    var onlyChecked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(24)
            resetPage()
            startLoading()
        }

    var tagsExpanded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(69)
            // Only the default tag is present until the category's tags have been fetched
            if (value && tagItems.size < 2) {
                getSubProductCategories(this, category.id) { list ->
                    for (t in list) tagItems.add(createTagItem(t))
                    notifyPropertyChanged(75)
                }
            }
        }

    /**
     * A value of -1 means no ordering and is sent as null. The first tap sets 1, and later taps
     * alternate between 0 and 1.
     */
    var sortOrder: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    fun onLabelClick(v: View) {
        tagsExpanded = !tagsExpanded
    }

    fun onSortClick(v: View) {
        sortOrder = if (sortOrder == 1) 0 else 1
        resetPage()
        startLoading()
    }


    init {
        titleText = category.name ?: ""

        // The init block never calls startLoading directly, so the first load relies on this click
        // on the default tag item.
        tagItems.add(createTagItem(selectedTag))
        tagItems.first().onClick(null)
    }

    private fun createTagItem(t: Tag): TagSelectItem {
        return TagSelectItem(R.layout.item_tag_act_check, t) { ti ->
            selectedTag = ti.tag

            // Marks as selected each item equal to the clicked one and clears the selection on all
            // others.
            tagItems.forEach { it.isSelected = it == ti }
            resetPage()
            startLoading()
        }
    }

    override fun fetchData() {
        // Pre-increment sends and stores the next index (1 sends 2); the model shows the progress
        // only for the first page.
        (if (pageIndex == 0) this else null).getProductListByFilter(

            ++pageIndex, category.id,
            selectedTag.id, onlyChecked,

            sortOrderByTime = if (sortOrder == 0 || sortOrder == 1) sortOrder else null
        ) { page ->
            applyPage(page, ProductItemMapper(this))
        }
    }

    /**
     * Tag clicks, sort taps and onlyChecked changes all come through here, so each reload also
     * collapses the tag list.
     */
    override fun resetPage() {
        super.resetPage()
        tagsExpanded = false
    }

    class ProductItemMapper(val model: ProductListModel) : (Product) -> ProductItem {
        override fun invoke(p: Product) = ProductItem(p, R.layout.item_product_1, ProductClickHandler(model, p))

        class ProductClickHandler(val model: ProductListModel, val product: Product) : (ProductItem) -> Unit {
            override fun invoke(it: ProductItem) {
                ProductActivity.start(model.activity!!, product)
            }
        }

    }

}
