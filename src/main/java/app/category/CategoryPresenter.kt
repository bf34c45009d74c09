/*
 * Shows one of three category tabs as a single list, refilling a shared adapter from the category
 * request that belongs to the selected tab. The `selectTab` method clears the list when the tab
 * changes, then asks for that tab's data. Its callback rebuilds the items: headers with product
 * tiles, flat project tiles, or trade headers with clickable trade rows. The hash in `lastHash` is
 * shared by all three tabs, so a response whose list matches the one last shown is ignored.
 */
package app.category

import android.view.View
import app.api.getCategories
import app.api.getProductCategories
import app.base.PageViewModel
import app.feed.ItemListAdapter
import app.ui.item.TextItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.QueryActivity
import com.selrevan.ycjy.activity.category.ProductActivity
import com.selrevan.ycjy.activity.category.ProjectActivity
import com.selrevan.ycjy.activity.category.TradeActivity
import com.selrevan.ycjy.bean.Category

class CategoryPresenter(activity: BaseActivity) : PageViewModel(activity) {
    private val items = ArrayList<ItemListAdapter.BindingItem>()
    private val adapter = ItemListAdapter(items)
    /**
     * Hash of the last list that was turned into items; 0 means nothing is shown yet.
     */
    private var lastHash=0
    // true when a list with the same hash was already shown, so it is not rebuilt
    private fun isDuplicate(list: ArrayList<*>):Boolean{
        // Per the `List` contract, the hash is computed from the elements in order, so a new list
        // with the same elements gives the same hash.
        val hash=list.hashCode()
        if(lastHash==hash)return true
        lastHash=hash
        return false
    }
    var selectedTab = R.id.rb_product
        private set
    fun selectTab(tab: Int) {

        // Resetting `lastHash` here keeps the new tab's first response from being dropped because
        // its hash matched the previous tab.
        if (selectedTab != tab) {
            items.clear()
            lastHash = 0
            adapter.notifyDataSetChanged()
        }
        selectedTab = tab
        notifyPropertyChanged(15)
        when (tab) {
            // For example, [A with children x and y, B with no children] becomes: title A, product
            // x, product y, title B. Null children are skipped.
            R.id.rb_product -> getProductCategories(null) {
                if (isDuplicate(it))return@getProductCategories
                items.clear()
                it.forEach { category ->
                    items.add(TextItem(category.name ?: "", R.layout.item_grid_title))
                    category.child?.filterNotNull()?.forEach {
                        items.add(ProductItem(activity!!, it))
                    }
                }
                adapter.notifyDataSetChanged()
            }
            // Project categories are shown flat, one tile each, and their children are not read.
            R.id.rb_project -> null.getCategories(1) {
                if (isDuplicate(it))return@getCategories
                items.clear()
                it.forEach { category ->

                    items.add(ProjectItem(activity!!, category))
                }
                adapter.notifyDataSetChanged()
            }
            // Each trade category becomes a header row, and each of its non-null children becomes
            // a row that opens `TradeActivity` for that child.
            R.id.rb_trade -> null.getCategories(9) {
                if (isDuplicate(it))return@getCategories
                items.clear()
                it.forEach { category ->
                    items.add(TextItem(category.name ?: "", R.layout.item_category_trade_type))
                    category.child?.let {
                        it.filterNotNull().forEach { category ->
                            items.add(TextItem(category.name ?: "", R.layout.item_category_trade) {
                                TradeActivity.start(activity!!, category)
                            })
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun getAdapter() = adapter
    class ProductItem(activity: BaseActivity, val category: Category) :
        ItemListAdapter.BindingItem(activity) {
        override fun getViewType() = R.layout.item_category_product
        override fun getBindingVariable() = 38
        fun onItemClick(view: View) {
            ProductActivity.start(activity!!, category)
        }
    }

    class ProjectItem(activity: BaseActivity, val category: Category) :
        ItemListAdapter.BindingItem(activity) {
        override fun getViewType() = R.layout.item_category_project
        override fun getBindingVariable() = 38
        fun onItemClick(view: View) {
            ProjectActivity.start(activity!!, category)
        }
    }

    /**
     * Requests the current tab again without clearing. Because `lastHash` is kept, an unchanged
     * result leaves the list untouched.
     */
    fun refresh(){
        selectTab(selectedTab)
    }

    fun onSearchClick(v:View){
        QueryActivity.start(activity!!,1)
    }
}
