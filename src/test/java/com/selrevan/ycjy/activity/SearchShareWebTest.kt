package com.selrevan.ycjy.activity

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.initThirdPartySdk
import app.binding2.CircleIndicatorBinding
import app.binding2.SearchResultBinding

import app.binding2.ShareItemBinding
import app.binding2.TagListBindingBase
import app.category.FocusUserItem
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.ArticleActivity
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.binding
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.call
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.login
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.open
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.signUp
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.started
import com.selrevan.ycjy.activity.detail.ProjectActivity
import com.selrevan.ycjy.bean.Enterprise
import com.selrevan.ycjy.bean.ShareBean
import com.selrevan.ycjy.bean.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.Prefs

/** Search, share card, web page and user tags, each started as its caller starts it. */
class SearchShareWebTest : AppTestBase() {

    @Test
    fun articleSearchListsMatchesAndAnEmptyKeywordCloses() {
        login("13800000002")
        val screen = open<QueryActivity> { QueryActivity.start(it, QueryActivity.TYPE_ARTICLE) }
        val b = binding<SearchResultBinding>(screen)
        search(b, "BIM正向")
        waitFor { rows(b.recyclerView).size == 1 }
        rows(b.recyclerView)[0].performClick()
        assertEquals(ArticleActivity::class.java.name, started(screen))

        search(b, "")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun categorySearchAsksTheChosenTab() {
        login("13800000002")
        val screen = open<QueryActivity> { QueryActivity.start(it, QueryActivity.TYPE_CATEGORY) }
        val b = binding<SearchResultBinding>(screen)
        b.spinner.setSelection(1)
        waitFor { b.item!!.tabIndex == 1 }
        search(b, "管廊")
        waitFor { rows(b.recyclerView).size == 1 }
        rows(b.recyclerView)[0].performClick()
        assertEquals(ProjectActivity::class.java.name, started(screen))
    }

    @Test
    fun enterprisePickReturnsThePickOrOffersToAddOne() {
        login("13800000004")
        val screen = open<QueryActivity> { QueryActivity.start(it, QueryActivity.TYPE_SELECT_ENTERPRISE) }
        val b = binding<SearchResultBinding>(screen)
        search(b, "没有这家企业")
        waitFor { b.footer.visibility == View.VISIBLE }
        b.footer.performClick()
        assertEquals(AddEnterpriseActivity::class.java.name, started(screen))

        search(b, "绿源")
        waitFor { rows(b.recyclerView).size == 1 }
        rows(b.recyclerView)[0].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("1006", (shadowOf(screen).resultIntent.getSerializableExtra("data") as Enterprise).uid)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shareCardShowsTheLinkAsQrCodeAndSendsTheCapturedCard() {
        val bean = ShareBean("标题", "内容", "seed/blue.png", "https://example.test/s?id=1")
        val screen = open<ShareActivity> { ShareActivity.start(it, bean) }
        waitFor { (screen.findViewById<ImageView>(R.id.qr).drawable) != null }
        val b = binding<ShareItemBinding>(screen)
        assertEquals("标题", b.titleView2.text)

        Prefs.setFlag("init", false)
        initThirdPartySdk()
        b.rightPanel.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "分享成功" }
    }

    @Test
    fun webPageShowsItsTitleAndBackGoesBackInThePageFirst() {
        val screen = open<WebActivity> { WebActivity.launch(it, "https://example.test/a.htm", "隐私政策") }
        waitFor { all(screen.window.decorView).any { it is WebView } }
        val web = all(screen.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://example.test/a.htm", shadowOf(web).lastLoadedUrl)
        assertTrue(texts(screen.window.decorView).contains("隐私政策"))
        shadowOf(web).webChromeClient.onReceivedTitle(web, "第二页")
        waitFor { texts(screen.window.decorView).contains("第二页") }

        shadowOf(web).setCanGoBack(true)
        screen.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(screen.isFinishing)
        shadowOf(web).setCanGoBack(false)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun userTagsMoveBetweenTheListsAndAreSaved() {
        signUp("13600000203")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        UserTagsActivity.launch(main)
        var intent: android.content.Intent? = null
        waitFor { shadowOf(main).nextStartedActivity?.also { intent = it }?.component?.className == UserTagsActivity::class.java.name }
        val screen = Robolectric.buildActivity(UserTagsActivity::class.java, intent).setup().get()
        val b = binding<TagListBindingBase>(screen)
        waitFor { rows(b.myTagsList).size == 3 && rows(b.tagsList).size == 4 }
        assertEquals(listOf("关注", "推荐", "热门"), rows(b.myTagsList).map { texts(it).first() })
        rows(b.tagsList).first { texts(it).contains("BIM") }.performClick()
        waitFor { rows(b.myTagsList).size == 4 && rows(b.tagsList).size == 3 }

        tapText(screen, "确定")
        waitFor { screen.isFinishing }
        val saved = call("/queryUserTag?userId=${app.api.user!!.uid}", Prefs.getToken()) as JSONArray
        assertEquals(listOf("BIM"), saved.map { (it as JSONObject).getString("tagName") })
    }

    @Test
    fun followedUsersArticlesOpenAtTheTappedUser() {
        login("13800000002")
        val users = arrayListOf(UserInfo(uid = "1001"), UserInfo(uid = "1006"))
        val screen = open<UserFocusListArticlesActivity> { FocusUserItem(it, users).items[1].onClick(View(it)) }
        assertEquals(1, binding<CircleIndicatorBinding>(screen).pager2.currentItem)
        waitFor { screen.fragments[1].items.map { it.article.title } == listOf("污水处理提标改造技术路线", "水环境治理技术研讨会") }
        assertTrue("no users: the screen closes", Robolectric.buildActivity(UserFocusListArticlesActivity::class.java).setup().get().isFinishing)
    }

    private fun search(b: SearchResultBinding, keyword: String) {
        b.editText.setText(keyword)
        b.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        b.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    private fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    private fun texts(v: View) = all(v).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun tapText(a: Activity, text: String) {
        var v: View = all(a.window.decorView).first { it is TextView && it.text == text }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }
}
