/*
 * Opens the search, share card, web page, user tag and followed-user article screens through the
 * same start calls their callers use, then checks what each shows and what it starts or returns.
 * search() types a keyword and sends Enter to the search box, and rows() reads the RecyclerView
 * rows currently laid out. Results are checked against the activity each tap starts, or the result
 * a picker screen sets. User tags are checked on the server after they are saved.
 */
package com.selrevan.ycjy.activity

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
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

/** Search, share card, web page and user tags, each started as its caller starts it. */
class SearchShareWebTest : AppTestBase() {

    @Test
    fun articleSearchListsMatchesAndAnEmptyKeywordCloses() {
        login("13800000002")
        val screen = open<QueryActivity> { QueryActivity.start(it, QueryActivity.TYPE_ARTICLE) }
        val b = screen.binding<SearchResultBinding>()
        search(b, "BIM正向")
        waitFor { rows(b.recyclerView).size == 1 }
        rows(b.recyclerView)[0].performClick()
        started(ArticleActivity::class.java)
        search(b, "\"BIM正向\"")
        // A quoted keyword matches nothing, and the message repeats the keyword as typed.
        waitFor { screen.shows("暂未匹配到“\"BIM正向\"”相关数据") }

        search(b, "")
        // Searching with an empty keyword finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun categorySearchAsksTheChosenTab() {
        login("13800000002")
        val screen = open<QueryActivity> { QueryActivity.start(it, QueryActivity.TYPE_CATEGORY) }
        val b = screen.binding<SearchResultBinding>()
        b.spinner.setSelection(1)
        // The spinner change reaches the binding's item, so the next search goes to tab 1.
        waitFor { b.item!!.tabIndex == 1 }
        search(b, "管廊")
        waitFor { rows(b.recyclerView).size == 1 }
        rows(b.recyclerView)[0].performClick()
        started(ProjectActivity::class.java)
    }

    @Test
    fun enterprisePickReturnsThePickOrOffersToAddOne() {
        login("13800000004")
        val screen = open<QueryActivity> { QueryActivity.start(it, QueryActivity.TYPE_SELECT_ENTERPRISE) }
        val b = screen.binding<SearchResultBinding>()
        search(b, "没有这家企业")
        // With no match, a footer offers to add an enterprise and starts the add screen.
        waitFor { b.footer.visibility == View.VISIBLE }
        b.footer.performClick()
        started(AddEnterpriseActivity::class.java)

        search(b, "绿源")
        waitFor { rows(b.recyclerView).size == 1 }
        rows(b.recyclerView)[0].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // A picked row ends the screen with RESULT_OK and the Enterprise in the "data" extra.
        assertEquals("1006", (shadowOf(screen).resultIntent.getSerializableExtra("data") as Enterprise).uid)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shareCardShowsTheLinkAsQrCodeAndSendsTheCapturedCard() {
        val bean = ShareBean("标题", "内容", "seed/blue.png", "https://example.test/s?id=1")
        val screen = open<ShareActivity> { ShareActivity.start(it, bean) }
        // The QR image is drawn asynchronously, so the test waits for a drawable.
        waitFor { (screen.findViewById<ImageView>(R.id.qr).drawable) != null }
        val b = screen.binding<ShareItemBinding>()
        assertEquals("标题", b.titleView2.text)

        // Privacy consent is accepted before sending, so the share goes through and shows the
        // success toast.
        acceptPrivacy()
        b.rightPanel.performClick()
        toast("分享成功")
    }

    @Test
    fun webPageShowsItsTitleAndBackGoesBackInThePageFirst() {
        val screen = open<WebActivity> { WebActivity.launch(it, "https://example.test/a.htm", "隐私政策") }
        waitFor { screen.window.decorView.tree().any { it is WebView } }
        val web = screen.window.decorView.tree().filterIsInstance<WebView>().single()
        assertEquals("https://example.test/a.htm", shadowOf(web).lastLoadedUrl)
        assertTrue(screen.shows("隐私政策"))
        // A title reported by the page replaces the one passed at launch.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "第二页")
        waitFor { screen.shows("第二页") }

        shadowOf(web).setCanGoBack(true)
        screen.onBackPressed()
        // While the page can go back, back goes back one page in the WebView and keeps the screen
        // open.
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
        // A new account opening the main screen is sent to the role list, and that intent is
        // consumed here so the next started() finds the tag screen.
        started(RoleListActivity::class.java) // a new account is asked for its role first
        UserTagsActivity.launch(main)
        val screen = open(started(UserTagsActivity::class.java))
        val b = screen.binding<TagListBindingBase>()
        // A new user starts with three own tags and four others.
        waitFor { rows(b.myTagsList).size == 3 && rows(b.tagsList).size == 4 }
        assertEquals(listOf("关注", "推荐", "热门"), rows(b.myTagsList).map { it.texts().first() })
        tap(screen.row("BIM"))
        tap(screen.row("智慧工地"))
        waitFor { rows(b.myTagsList).size == 5 && rows(b.tagsList).size == 2 }
        // Child 1 of the tag row is tapped, which moves BIM back to the other list.
        tap((screen.text("BIM").parent as ViewGroup).getChildAt(1)) // its delete icon
        waitFor { rows(b.myTagsList).size == 4 && rows(b.tagsList).size == 3 }

        tap(screen.row("确定"))
        waitFor { screen.isFinishing }
        val saved = data("/queryUserTag?userId=${app.api.user!!.uid}") as JSONArray
        // Only tags added by the user are saved; the three starting tags are not among the stored
        // ones.
        assertEquals(listOf("智慧工地"), saved.map { (it as JSONObject).getString("tagName") })
    }

    @Test
    fun followedUsersArticlesOpenAtTheTappedUser() {
        login("13800000002")
        val users = arrayListOf(UserInfo(uid = "1001"), UserInfo(uid = "1006"))
        // Tapping the second user opens the article screen at that user's page.
        val screen = open<UserFocusListArticlesActivity> { FocusUserItem(it, users).items[1].onClick(View(it)) }
        assertEquals(1, screen.binding<CircleIndicatorBinding>().pager2.currentItem)
        waitFor { screen.fragments[1].items.map { it.article.title } == listOf("污水处理提标改造技术路线", "水环境治理技术研讨会") }
        // Started with no users, the screen finishes at once.
        assertTrue("no users: the screen closes", Robolectric.buildActivity(UserFocusListArticlesActivity::class.java).setup().get().isFinishing)
    }

    private fun search(b: SearchResultBinding, keyword: String) {
        b.editText.setText(keyword)
        b.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        b.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /**
     * Only attached children are returned, so this counts laid-out rows rather than the adapter's
     * item count.
     */
    private fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }
}
