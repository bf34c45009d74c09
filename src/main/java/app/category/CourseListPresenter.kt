/*
 * Drives a paged course list with a row of filters and a set of tag chips. Index 0 of `filters`
 * lists the user's own courses in one request, index 1 lists all courses page by page, and entries
 * added by `loadCategories` list one category each. Each filter change calls `reset`, then
 * reloads. Selecting a tag restarts the list from the top using the tags chosen so far. Calling
 * `search` with true loads the tag chips that fit the checked filter. The fields `pageIndex` and
 * `keyword` are shared by every path that calls `requestPage`.
 */
package app.category

import android.view.View
import app.api.getCategories
import app.api.getCurriculumList
import app.api.getCurriculumTags
import app.api.getMyCurriculumList
import app.api.getMyCurriculumTags
import app.base.PageViewModel
import app.feed.ItemListAdapter
import app.feed.LoadMoreFooter
import app.ui.item.CheckItem
import app.ui.item.TagSelectItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.QueryActivity
import com.selrevan.ycjy.bean.Tag

class CourseListPresenter(activity: BaseActivity) : PageViewModel(activity) {
    val filters = ArrayList<CheckItem>()
    val tagItems = ArrayList<TagSelectItem>()
    val courseItems = ArrayList<ItemListAdapter.BindingItem>()
    /**
     * Pressing load-more in the footer fetches the next page through `requestPage`.
     */
    private val footer = LoadMoreFooter { requestPage() }
    val adapter = ItemListAdapter(courseItems, footer)
    /**
     * Backing storage for `selectedTagIds`, refilled on every read.
     */
    private val selectedTags = ArrayList<Tag>()
    var querying = false
        private set

    init {
        // This filter does not page: the footer is set to NO, and the whole list from one call is
        // appended after `reset` has emptied it.
        filters.add(CheckItem("我的课程", R.layout.item_type) { isChecked ->
            if (isChecked) {
                reset()
                footer.setState(LoadMoreFooter.LoadMoreState.NO)
                getMyCurriculumList(null, selectedTagIds) {
                    it.forEach { c ->
                        courseItems.add(CourseItem(activity, c))
                    }
                    adapter.notifyDataSetChanged()
                    notifyPropertyChanged(39)
                }
            }
        })
    }

    init {
        // Clearing `keyword` drops any category, so `requestPage` lists every course.
        filters.add(CheckItem("全部", R.layout.item_type) {
            if (it) {
                reset()
                keyword = null
                requestPage()
            }
        })
    }


    /**
     * The getter returns a new lambda on each read. Each call rebuilds `tagItems` from the given
     * tags, and each chip's callback restarts the list with the current selection.
     */
    val tagCallback: (ArrayList<Tag>) -> Unit
        get() = {
            tagItems.clear()
            it.forEach { t ->
                tagItems.add(TagSelectItem(R.layout.item_tag_act_check, t) {
                    pageIndex = 0
                    courseItems.clear()
                    adapter.notifyDataSetChanged()
                    // If the first filter is checked, its unpaged request is used again; otherwise
                    // paging restarts at page 1, since `pageIndex` was set to 0.
                    if (filters.first().isChecked) {
                        getMyCurriculumList(this, selectedTagIds) {
                            it.forEach { c ->
                                courseItems.add(CourseItem(activity!!, c))
                            }
                            adapter.notifyDataSetChanged()
                            notifyPropertyChanged(39)
                        }
                    } else
                        requestPage()
                })
            }
            notifyPropertyChanged(75)
        }

    /**
     * Every read returns the same `selectedTags` instance, cleared and refilled from the chips
     * currently selected, so a reference kept from an earlier read changes too.
     */
    private val selectedTagIds: ArrayList<Tag>
        get() {
            selectedTags.clear()
            tagItems.forEach {
                if (it.isSelected)
                    selectedTags.add(it.tag)
            }
            return selectedTags
        }

    fun loadCategories() {
        // Only the two built-in filters exist until categories arrive, so this check stops the
        // categories from being added twice.
        if (filters.size <= 2) {
            filters.first().onCheckedChanged(null, true)
            null.getCategories(10) { categories ->
                filters.addAll(categories.map {
                    // A nameless category shows a fallback label. Its id is stored as `payload` so
                    // that `search` can collect it later.
                    CheckItem(it.name ?: "其它", R.layout.item_type) { isChecked ->
                        if (isChecked) {
                            reset()
                            // A category filter searches by its id, passed as the category.
                            keyword = it.id
                            requestPage()
                        }
                    }.apply { payload = it.id }
                })
                notifyPropertyChanged(82)
            }
        }
    }

    private var keyword: String? = null
    private var pageIndex = 0
    /**
     * Asks for the page after `pageIndex`, filtered by the selected tags and by `keyword`, then
     * sets the footer and the list from the page that comes back.
     */
    private fun requestPage() {

        // The first argument is evaluated before the increment, so this is passed along with the
        // request for page 1.
        (if (pageIndex == 0) this else null).getCurriculumList(
            page = ++pageIndex, tags = selectedTagIds, cateId = keyword) { page ->
            if (page == null) {
                // When the result is null, `pageIndex` becomes 0, so the next call asks for page 1
                // again.
                pageIndex = page?.page ?: 0
                footer.setState(LoadMoreFooter.LoadMoreState.ENABLE)
                return@getCurriculumList
            }
            // Takes the page number the server reports, not the one that was requested.
            pageIndex = page.page ?: 0
            // Examples: totalPage 0 gives NO, page 3 of 3 gives DISABLE, page 2 of 3 gives ENABLE.
            if (page.totalPage == 0)
                footer.setState(LoadMoreFooter.LoadMoreState.NO)
            else
                if (page.page == page.totalPage)
                    footer.setState(LoadMoreFooter.LoadMoreState.DISABLE)
                else
                    footer.setState(LoadMoreFooter.LoadMoreState.ENABLE)
            // The size is saved before any clearing; later pages are inserted starting at this
            // position.
            val count = courseItems.size
            if (pageIndex == 1)
                courseItems.clear()
            page.list?.forEach { c ->

                courseItems.add(CourseItem(activity!!, c))
            }
            // Page 1 replaces the list and refreshes everything. For example, page 2 with 10
            // courses after 20 existing ones calls notifyItemRangeInserted(20, 10). An empty later
            // page sends no update.
            if (pageIndex == 1) {
                adapter.notifyDataSetChanged()
                notifyPropertyChanged(39)
            } else if (!page.list.isNullOrEmpty()) {
                adapter.notifyItemRangeInserted(count, page.list?.size ?: 0)
            }
        }
    }


    fun onQueryClick(view: View) {
        QueryActivity.start(activity!!, 2)
    }

    fun onRetryClick(view: View) = requestPage()

    /**
     * Empties the courses and the chips and leaves query mode. `search(false)` only updates
     * `querying` and requests no tags.
     */
    private fun reset() {
        pageIndex = 0
        courseItems.clear()
        adapter.notifyDataSetChanged()
        search(false)
        tagItems.clear()
        notifyPropertyChanged(75)
    }

    fun search(value: Boolean) {
        querying = value
        notifyPropertyChanged(69)
        // Tags are requested only when entering query mode, and old chips are cleared first so the
        // ones that arrive replace them.
        if ((querying)) {
            tagItems.clear()
            notifyPropertyChanged(75)
            if (filters[0].isChecked) {
                getMyCurriculumTags(
                    tagCallback
                )
            } else if (filters[1].isChecked) {
                // Collects every `String` payload, which `loadCategories` sets on each category
                // filter, so tags for all loaded categories are requested.
                getCurriculumTags(ArrayList<String>().apply {
                    filters.forEach {
                        (it.payload as? String)?.let {
                            add(it)
                        }
                    }
                }, tagCallback)
            } else
                getCurriculumTags(arrayListOf(keyword ?: ""), tagCallback)
        }

    }
}
