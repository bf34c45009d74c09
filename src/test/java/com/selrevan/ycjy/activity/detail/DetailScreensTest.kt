/*
 * Robolectric tests that open each detail screen through the static starter its callers use, read
 * the views off the screen's binding and check the text shown, the screens started by clicks and
 * the toasts. Every test first logs in or signs up with a phone number. The collect and follow
 * checks hand flips a request path, a JSON field name and the icon that toggles that field.
 */
package com.selrevan.ycjy.activity.detail

import android.view.View
import app.binding2.ArticleDetailBinding
import app.binding2.ItemUserBinding
import app.binding2.ProductDetailBinding
import app.binding2.UserCardBinding2
import app.binding2.UserInfoDetailBinding
import app.detail.ArticleDetail
import com.alibaba.fastjson.JSONObject
import com.selrevan.image.PreviewActivity
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.ShareActivity
import com.selrevan.ycjy.activity.UserPerfectActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.ShareBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Detail screens opened the way their callers open them, acting against the stand-in server. */
class DetailScreensTest : AppTestBase() {

    @Test
    fun articleShowsCollectsAndShares() {
        login("13800000004")
        // Article(id = "2") carries no articleType and is expected to show the information tag
        // 信息详情. The meeting test passes articleType = 5 and gets 会议详情 instead.
        val screen = open<ArticleActivity> { ArticleActivity.start(it, Article(id = "2")) }
        val b = screen.binding<ArticleDetailBinding>()
        assertEquals("污水处理提标改造技术路线", b.statusView.text)
        assertEquals("信息详情", b.tagView.text)
        flips("/article/articleInfo?id=2", "isCollect", b.favoriteIcon)

        b.shareIcon.performClick()
        val share = started(ShareActivity::class.java)
        // The share url carries the article id as its information parameter. The bean arrives as a
        // Serializable extra named bean.
        assertEquals("https://APP_KEY.jgmlink.cn/LINK_KEY?information=2", (share.getSerializableExtra("bean") as ShareBean).url)
    }

    @Test
    fun meetingSignUpIsStoredAndAClosedMeetingStaysUnchanged() {
        signUp("13600000201")
        val b = open<ArticleActivity> { ArticleActivity.start(it, Article(id = "5", articleType = 5)) }.binding<ArticleDetailBinding>()
        assertEquals("会议详情", b.tagView.text)
        assertEquals("北京国际会议中心", b.priceView.text)
        assertEquals("我要参会", b.followButton.text)
        b.followButton.performClick()
        // The label is not expected to change within the click itself, so the test polls until it
        // reads 参会申请中.
        waitFor { b.followButton.text == "参会申请中" }

        // Meeting 6 is opened by id through openArticleByCid. Its sign-up is expected to be
        // refused with a toast while the label stays 我要参会.
        val ended = open<ArticleActivity> { ArticleActivity.openArticleByCid(it, "6") }.binding<ArticleDetailBinding>()
        ended.followButton.performClick()
        toast("会议报名已结束")
        assertEquals("我要参会", ended.followButton.text)
    }

    @Test
    fun aRejectedCollectIsUndone() {
        login("13800000004")
        // ArticleDetail is built directly on a plain BaseActivity, so onRightClick can be driven
        // without the article screen. Id 999 is one the server rejects.
        val detail = ArticleDetail(Robolectric.buildActivity(BaseActivity::class.java).setup().get(), Article(id = "999"))
        detail.onRightClick(View(detail.activity))
        // The collected flag is already true when onRightClick returns, before any reply. It must
        // turn back to false once the rejection arrives with 内容不存在.
        assertTrue(detail.isCollected)
        waitFor { !detail.isCollected }
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun productShowsImagesCollectsAndOpensItsProject() {
        login("13800000003")
        val b = open<ProductActivity> { ProductActivity.startById(it, "1") }.binding<ProductDetailBinding>()
        assertEquals("SBS改性沥青防水卷材", b.storeNameText.text)
        assertEquals(View.VISIBLE, b.indicator.visibility)
        // Four seconds of idle main-looper time are expected to move the image pager to position
        // 1.
        idleFor(4000)
        assertEquals(1, b.indicator.currentPosition)
        b.pager.getChildAt(0).performClick()
        started(PreviewActivity::class.java)
        flips("/product/getAuthenticationDetail?id=1", "isCollect", b.favoriteIcon)

        // The related projects arrive after the detail itself, so the test waits for exactly two
        // rows before clicking the first.
        waitFor { b.projectsLayout.childCount == 2 }
        b.projectsLayout.getChildAt(0).performClick()
        started(ProjectActivity::class.java)
    }

    @Test
    fun projectShowsMembersCollectsAndShares() {
        login("13800000005")
        // The project screen is read through ItemUserBinding. Here textSubtitle holds the title
        // 项目详情, and clicking iconAvatar starts ShareActivity.
        val b = open<ProjectActivity> { ProjectActivity.startById(it, "2") }.binding<ItemUserBinding>()
        assertEquals("项目详情", b.textSubtitle.text)
        assertEquals(1, b.layoutTags.childCount)
        waitFor { b.layoutBottom.childCount == 1 }
        flips("/project/projectInfo?id=2", "isCollect", b.iconFavorite)
        b.iconAvatar.performClick()
        started(ShareActivity::class.java)
    }

    @Test
    fun enterpriseProfileFollowsAndListsItsProducts() {
        login("13800000005")
        val screen = open<UserInfoActivity> { UserInfoActivity.startForUser(it, "1001") }
        val b = screen.binding<UserCardBinding2>()
        // For an enterprise profile the container's binding is a UserInfoDetailBinding, and the
        // main business text sits in its secondText.
        assertEquals("房屋建筑与市政工程施工总承包", (b.container.binding as UserInfoDetailBinding).mainBusinessView.secondText)
        flips("/focusUserInfo?id=1001", "isFocus", b.followText)
        // The follower text is compared with focusNum read through data for the same path, so it
        // tracks whatever the flip left there; a focusNum of 12 must give 12人关注.
        waitFor { b.contentText.text == "${(data("/focusUserInfo?id=1001") as JSONObject)["focusNum"]}人关注" }

        // The product tab is found by resource id rather than through the binding. Two products
        // are expected in listContainer.
        screen.findViewById<View>(R.id.product).performClick()
        waitFor { b.listContainer.childCount == 2 }
    }

    @Test
    fun ownProfileShowsTheGradeHidesFollowAndOpensTheEditor() {
        login("13800000005")
        val b = open<UserInfoActivity> { UserInfoActivity.startForCurrentUser(it) }.binding<UserCardBinding2>()
        // On the user's own profile the grade 评级：A is expected in tagText, and follow is INVISIBLE
        // rather than GONE. Clicking infoText opens UserPerfectActivity.
        waitFor { b.tagText.text == "评级：A" }
        assertEquals(View.INVISIBLE, b.followText.visibility)
        b.infoText.performClick()
        started(UserPerfectActivity::class.java)
    }
}
