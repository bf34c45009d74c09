/*
 * Drives a paged article list whose source is chosen by a row of filter chips: three fixed feeds
 * followed by one chip per user tag. Checking a chip stores its key in selected, resets paging and
 * starts loading. fetchData then picks the request from that key and appends each page through
 * applyPage. Replies whose key no longer matches selected are dropped, so a slow reply for an old
 * filter cannot overwrite the new list. buildFilters runs at construction and whenever
 * onTagsLoaded receives a tag list that differs from the current one. It keeps the checked chip
 * when that chip's key survives.
 */
package app.category

import android.view.View
import app.account.PagedListController
import app.api.getArticleList
import app.api.getCollectedArticles
import app.api.getFocusUsers
import app.api.getHotArticles
import app.api.getRecommendCollectArticles
import app.api.getUserTags
import app.feed.ItemListAdapter
import app.ui.item.ArticleItem
import app.ui.item.CheckItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.QueryActivity
import com.selrevan.ycjy.activity.UserTagsActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.Page
import com.selrevan.ycjy.bean.Tag

/**
 * 首页资讯：关注、推荐、热门和用户标签，每个分类分页加载
 */
class FeedPage(activity: BaseActivity) : PagedListController<ItemListAdapter.BindingItem>(activity) {
    val filters = ArrayList<CheckItem>()
    private var tags = ArrayList<Tag>()
    // the checked filter: FOLLOW, RECOMMEND, HOT or a tag id
    private var selected: Any? = null

    init {
        buildFilters()
    }

    /**
     * Reloads the user's tags; the filters are rebuilt only when they changed.
     */
    fun onTagsLoaded() {
        getUserTags(null) {
            if (it != tags) {
                tags = it
                buildFilters()
            }
        }
    }

    private fun buildFilters() {
        filters.clear()
        addFilter("关注", FOLLOW)
        addFilter("推荐", RECOMMEND)
        addFilter("热门", HOT)
        tags.forEach { addFilter(it.tagName ?: "", it.id) }
        val current = filters.find { selected != null && it.payload == selected }
        if (current != null) current.isChecked = true
        else filters[1].onCheckedChanged(null, true)
        // data binding id of the filters
        notifyPropertyChanged(75)
    }

    private fun addFilter(text: String, key: Any?) {
        filters.add(CheckItem(text, R.layout.item_type) {
            if (it) {
                selected = key
                resetPage()
                startLoading()
            }
        }.apply { payload = key })
    }

    override fun fetchData() {
        val key = selected
        val host = if (pageIndex == 0) this else null
        // pageIndex is advanced before the request, so page is 1 only when pageIndex was 0.
        val page = ++pageIndex
        var header: FocusUserItem? = null
        val show: (Page<Article>?) -> Unit = { result ->
            if (key == selected) {
                applyPage(result) { ArticleItem(activity!!, it) }
                // The followed-users strip goes in at row 0 only on a successful first page, after
                // applyPage has run.
                if (result != null && pageIndex == 1) header?.let {
                    items.add(0, it)
                    adapter.notifyItemInserted(0)
                }
            }
        }
        when (key) {
            FOLLOW -> if (page == 1) getFocusUsers { users ->
                header = users.list?.takeIf { it.isNotEmpty() }?.let { FocusUserItem(activity!!, it) }
                getCollectedArticles(null, page, show)
            } else getCollectedArticles(host, page, show)
            RECOMMEND -> getRecommendCollectArticles(host, page, show)
            HOT -> getHotArticles(host, page, show)
            else -> getArticleList(host, page, key as String?, show)
        }
    }

    fun onRetryClick(view: View) {
        QueryActivity.start(activity!!, 0)
    }

    fun onRefreshClick(view: View) {
        UserTagsActivity.launch(activity!!)
    }

    companion object {
        private const val FOLLOW = 0
        private const val RECOMMEND = 1
        private const val HOT = 2
    }
}
