/*
 * Tests paging in list screens: a failed first page is requested again from the footer, later
 * pages are appended, and loading stops on the last page or an empty one. The first test points
 * CachedHttpRequest at an address that cannot be reached, then restores it so the retry succeeds.
 * The second test drives a PagedListController subclass whose fetchData only counts requests,
 * feeding it pages by hand and reading the footer text.
 */
package com.selrevan.ycjy.activity

import android.widget.FrameLayout
import android.widget.TextView
import app.account.PagedListController
import app.http.CachedHttpRequest
import app.ui.item.ArticleItem
import app.ui.item.TextItem
import app.ui.tab.HomeFragment
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.bean.Page
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView

class PagingTabTest : AppTestBase() {

    @Test
    fun aFailedFirstPageIsAskedForAgainFromTheFooter() {
        val a = main("13800000003")
        val home = fragment<HomeFragment>(a)
        waitFor { home.model.items.isNotEmpty() }
        val prefix = CachedHttpRequest.cachePrefix
        // Port 1 on the loopback address is not listening, so the next request fails with the
        // connection toast.
        CachedHttpRequest.cachePrefix = "http://127.0.0.1:1/api/front"
        tapText(home.requireView(), "热门")
        waitFor { ShadowToast.getTextOfLatestToast() == "网络连接失败" }
        // A failed first page leaves pageIndex at 0, so the next request asks for page 1 again.
        assertEquals(0, home.model.pageIndex)
        CachedHttpRequest.cachePrefix = prefix
        // scrolled to the end, the footer asks again
        val list = home.requireView().tree().filterIsInstance<RecyclerView>().first()
        // Scrolling to the last adapter position brings the footer into view, and that is what
        // triggers the retry.
        list.scrollToPosition(home.model.adapter.itemCount - 1)
        val hot = page("/article/hot/list?limit=20&page=1", "title")
        waitFor { home.model.items.map { (it as ArticleItem).article.title } == hot }
        assertEquals(1, home.model.pageIndex)
    }

    @Test
    fun laterPagesAppendAndTheLastOrAnEmptyPageStopsLoading() {
        val asked = ArrayList<Int>()
        val list = object : PagedListController<TextItem>(Robolectric.buildActivity(BaseActivity::class.java).get()) {
            override fun fetchData() {
                // Each request advances pageIndex and records the page asked for, with no network
                // involved.
                asked.add(++pageIndex)
            }
        }
        val parent = FrameLayout(list.activity!!)
        // View type 1 gives the footer holder, whose view is a TextView that can be clicked.
        val footer = list.adapter.onCreateViewHolder(parent, 1)
        val text = footer.itemView as TextView
        list.startLoading()
        list.applyPage(Page(arrayListOf("a", "b"), page = 1, totalPage = 2)) { TextItem(it) }
        text.performClick()
        // Two requests have been made by now: page 1, then page 2 from the footer click, since
        // page 1 of 2 left more to load.
        assertEquals(listOf(1, 2), asked)
        list.applyPage(Page(arrayListOf("c"), page = 2, totalPage = 2)) { TextItem(it) }
        assertEquals(listOf("a", "b", "c"), list.items.map { it.text })
        list.adapter.onBindViewHolder(footer, 3)
        // With page 2 of 2 applied, the footer bound after the three items shows that there is
        // nothing more.
        assertEquals("没有更多了", text.text)
        text.performClick()
        // Clicking the footer on the last page asks for nothing.
        assertEquals(2, asked.size)

        list.resetPage()
        list.startLoading()
        list.applyPage(Page(arrayListOf<String>(), page = 1, totalPage = 0)) { TextItem(it) }
        list.adapter.onBindViewHolder(footer, 0)
        assertEquals(emptyList<TextItem>(), list.items)
        // An empty first page with totalPage 0 leaves no items, and the footer reads as empty.
        assertEquals("暂无数据", text.text)
    }
}
