package com.selrevan.ycjy.activity.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.api.loginWithCaptcha
import app.api.loginWithPassword
import app.api.sendSmsCode
import app.binding2.ArticleDetailBinding
import app.binding2.ItemUserBinding
import app.binding2.ProductDetailBinding
import com.selrevan.image.PreviewActivity
import app.binding2.UserCardBinding
import app.binding2.UserCardBinding2
import app.binding2.UserInfoDetailBinding
import app.detail.ArticleDetail
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.ShareActivity
import com.selrevan.ycjy.activity.UserPerfectActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.ShareBean
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.Prefs

/** Detail screens opened the way their callers open them, acting against the stand-in server. */
class DetailScreensTest : AppTestBase() {

    @Test
    fun articleShowsCollectsFollowsAndShares() {
        val token = login("13800000004")
        val screen = open<ArticleActivity> { ArticleActivity.start(it, Article(id = "2")) }
        val b = binding<ArticleDetailBinding>(screen)
        assertEquals("污水处理提标改造技术路线", b.statusView.text)
        assertEquals("信息详情", b.tagView.text)
        flips(token, "/article/articleInfo?id=2", "isCollect", b.favoriteIcon)
        flips(token, "/focusUserInfo?id=1006", "isFocus", (b.userInclude as UserCardBinding).followView)

        b.shareIcon.performClick()
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        assertEquals("https://APP_KEY.jgmlink.cn/LINK_KEY?information=2", (share.getSerializableExtra("bean") as ShareBean).url)
    }

    @Test
    fun meetingSignUpIsStoredAndAClosedMeetingStaysUnchanged() {
        signUp("13600000201")
        val open = open<ArticleActivity> { ArticleActivity.start(it, Article(id = "5", articleType = 5)) }
        val b = binding<ArticleDetailBinding>(open)
        assertEquals("会议详情", b.tagView.text)
        assertEquals("北京国际会议中心", b.priceView.text)
        assertEquals("我要参会", b.followButton.text)
        b.followButton.performClick()
        waitFor { b.followButton.text == "参会申请中" }

        val ended = binding<ArticleDetailBinding>(open<ArticleActivity> { ArticleActivity.openArticleByCid(it, "6") })
        ended.followButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "会议报名已结束" }
        assertEquals("我要参会", ended.followButton.text)
    }

    @Test
    fun aRejectedCollectIsUndone() {
        login("13800000004")
        val detail = ArticleDetail(Robolectric.buildActivity(BaseActivity::class.java).setup().get(), Article(id = "999"))
        detail.onRightClick(View(detail.activity))
        assertTrue(detail.isCollected)
        waitFor { !detail.isCollected }
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun productShowsImagesCollectsAndOpensItsProject() {
        val token = login("13800000003")
        val screen = open<ProductActivity> { ProductActivity.startById(it, "1") }
        val b = binding<ProductDetailBinding>(screen)
        assertEquals("SBS改性沥青防水卷材", b.storeNameText.text)
        assertEquals(View.VISIBLE, b.indicator.visibility)
        idleFor(4)
        assertEquals(1, b.indicator.currentPosition)
        b.pager.getChildAt(0).performClick()
        assertEquals(PreviewActivity::class.java.name, started(screen))
        flips(token, "/product/getAuthenticationDetail?id=1", "isCollect", b.favoriteIcon)

        waitFor { b.projectsLayout.childCount == 2 }
        b.projectsLayout.getChildAt(0).performClick()
        assertEquals(ProjectActivity::class.java.name, started(screen))
    }

    @Test
    fun projectShowsMembersCollectsFollowsThePublisherAndShares() {
        val token = login("13800000005")
        val screen = open<ProjectActivity> { ProjectActivity.startById(it, "2") }
        val b = binding<ItemUserBinding>(screen)
        assertEquals("项目详情", b.textSubtitle.text)
        assertEquals(1, b.layoutTags.childCount)
        waitFor { b.layoutBottom.childCount == 1 }
        flips(token, "/project/projectInfo?id=2", "isCollect", b.iconFavorite)
        flips(token, "/focusUserInfo?id=1006", "isFocus", (b.detailBinding as UserCardBinding).followView)
        b.iconAvatar.performClick()
        assertEquals(ShareActivity::class.java.name, started(screen))
    }

    @Test
    fun enterpriseProfileFollowsAndListsItsProducts() {
        val token = login("13800000005")
        val screen = open<UserInfoActivity> { UserInfoActivity.startForUser(it, "1001") }
        val b = binding<UserCardBinding2>(screen)
        assertEquals("房屋建筑与市政工程施工总承包", (b.container.binding as UserInfoDetailBinding).mainBusinessView.secondText)
        flips(token, "/focusUserInfo?id=1001", "isFocus", b.followText)
        waitFor { b.contentText.text == "${(call("/focusUserInfo?id=1001", token) as JSONObject)["focusNum"]}人关注" }

        screen.findViewById<View>(R.id.product).performClick()
        waitFor { b.listContainer.childCount == 2 }
    }

    @Test
    fun ownProfileShowsTheGradeHidesFollowAndOpensTheEditor() {
        login("13800000005")
        val screen = open<UserInfoActivity> { UserInfoActivity.startForCurrentUser(it) }
        val b = binding<UserCardBinding2>(screen)
        waitFor { b.tagText.text == "评级：A" }
        assertEquals(View.INVISIBLE, b.followText.visibility)
        b.infoText.performClick()
        assertEquals(UserPerfectActivity::class.java.name, started(screen))
    }

    companion object {
        fun idleFor(s: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(s))

        /** Runs [start] from a plain screen, waits for the screen it starts and brings that one up. */
        inline fun <reified T : Activity> AppTestBase.open(start: (BaseActivity) -> Unit): T {
            val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            start(host)
            var intent: Intent? = null
            waitFor { shadowOf(host).nextStartedActivity?.also { intent = it } != null }
            return Robolectric.buildActivity(T::class.java, intent).setup().get()
        }

        fun <T : ViewDataBinding> binding(a: Activity): T =
            DataBindingUtil.getBinding(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

        /** Logs in through the app's login call, which stores the token and the user. */
        fun AppTestBase.login(phone: String): String {
            var done = false
            Robolectric.buildActivity(BaseActivity::class.java).setup().get().loginWithPassword(phone, "abc12345") { done = true }
            waitFor { done }
            return Prefs.getToken()
        }

        /** Signs a new account up by SMS code, for tests that need a user in a known state. */
        fun AppTestBase.signUp(phone: String): String {
            val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            var step = 0
            host.sendSmsCode(phone) { step = 1 }
            waitFor { step == 1 }
            host.loginWithCaptcha(phone, server.lastSmsCode(phone)) { step = 2 }
            waitFor { step == 2 }
            return Prefs.getToken()
        }

        /** Waits for the next screen [a] starts; its class name. */
        fun AppTestBase.started(a: Activity): String {
            waitFor { shadowOf(a).peekNextStartedActivity() != null }
            return shadowOf(a).nextStartedActivity.component!!.className
        }

        /** Clicks [v], then waits until the server's [field] of what [path] reads has changed. */
        fun AppTestBase.flips(token: String, path: String, field: String, v: View) {
            val before = (call(path, token) as JSONObject)[field]
            v.performClick()
            waitFor { (call(path, token) as JSONObject)[field] != before }
        }

        /** The data of the server's answer to [path], asked with [token]. */
        fun call(path: String, token: String): Any? {
            val req = Request.Builder().url(server.baseUrl() + path).header("Authori-zation", token).build()
            val body = JSON.parseObject(OkHttpClient().newCall(req).execute().body()!!.string())
            check(body.getIntValue("code") == 200) { body.toString() }
            return body["data"]
        }
    }
}
