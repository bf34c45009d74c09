/*
 * Base for paged lists. startLoading puts the footer into its loading state and calls the
 * subclass's fetchData, and the subclass reports the result through applyPage. applyPage updates
 * pageIndex, the footer state and the items list the adapter shows. The footer calls startLoading
 * itself when more is requested.
 */
package app.account

import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.bean.Page
import app.base.PageViewModel
import app.feed.ItemListAdapter
import app.feed.LoadMoreFooter

abstract class PagedListController<R : ItemListAdapter.BindingItem>(
    activity: BaseActivity
) : PageViewModel(activity) {

    var pageIndex = 0
    val items = ArrayList<R>()
    private val footer = LoadMoreFooter { startLoading() }
    val adapter = ItemListAdapter(items, footer)

    abstract fun fetchData()

    open fun <T> applyPage(page: Page<T>?, transform: (T) -> R) {
        // A null page drops pageIndex by one and leaves the footer enabled for another attempt.
        pageIndex = page?.page ?: (pageIndex - 1)
        if (page == null) footer.setState(LoadMoreFooter.LoadMoreState.ENABLE)
        else {
            if (page.totalPage == 0) footer.setState(LoadMoreFooter.LoadMoreState.NO)
            else if (pageIndex == page.totalPage) footer.setState(LoadMoreFooter.LoadMoreState.DISABLE)
            else footer.setState(LoadMoreFooter.LoadMoreState.ENABLE)
            // Records the old size so later pages notify only the appended rows. For example, 20
            // existing items plus a page of 10 notifies positions 20 to 29.
            val i = items.size
            // Page 1 replaces the list and refreshes the whole adapter instead.
            if (pageIndex == 1) items.clear()
            page.list?.forEach { items.add(transform(it)) }
            if (pageIndex == 1) {
                // data-binding property id
                notifyPropertyChanged(39)
                adapter.notifyDataSetChanged()
            } else page.list?.takeIf { it.isNotEmpty() }
                ?.let { adapter.notifyItemRangeInserted(i, it.size) }
        }
    }

    fun startLoading() {
        if (pageIndex == 0) footer.setState(LoadMoreFooter.LoadMoreState.LOADING)
        else footer.setState(LoadMoreFooter.LoadMoreState.LOADING)
        fetchData()
    }

    open fun resetPage() {
        pageIndex = 0
    }
}
