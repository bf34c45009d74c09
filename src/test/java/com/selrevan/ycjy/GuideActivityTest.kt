/*
 * Checks where GuideActivity sends the user at start: the privacy tip on a fresh install, the
 * login screen without a token, the main screen with a stored session, and the target of a share
 * link. started() takes the next intent from the application's started-activity queue, so the
 * calls must follow the order in which the screens start. A stored session comes from the SignedIn
 * application, and the token comes from login().
 */
package com.selrevan.ycjy

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.selrevan.ycjy.activity.AuthorActivity
import com.selrevan.ycjy.activity.MainActivity
import com.selrevan.ycjy.activity.PermissionsTipActivity
import com.selrevan.ycjy.activity.detail.ProductActivity
import com.selrevan.ycjy.bean.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import util.Prefs

class GuideActivityTest : AppTestBase() {

    /**
     * waitFor { true } idles the main looper once, so work posted during start runs before the
     * guide is returned.
     */
    private fun guide(intent: Intent? = null): GuideActivity {
        val g = Robolectric.buildActivity(GuideActivity::class.java, intent).setup().get()
        waitFor { true }
        return g
    }

    @Test
    fun freshInstallShowsTheGuideUnderThePrivacyTip() {
        val g = guide()
        started(PermissionsTipActivity::class.java)
        val pager = g.findViewById<ViewPager>(R.id.vp)
        // Four pages; tapping ok before the last page (index 3) keeps the guide open.
        assertEquals(4, pager.adapter!!.count)
        val image = g.findViewById<View>(R.id.ok)
        image.performClick()
        assertFalse(g.isFinishing)
        pager.currentItem = 3
        image.performClick()
        // On the last page, ok finishes the guide and opens the login screen.
        assertTrue(g.isFinishing)
        started(AuthorActivity::class.java)

        // The privacy flag is still unset, so a second start shows the tip again, and cancel skips
        // the remaining pages.
        val again = guide()
        started(PermissionsTipActivity::class.java)
        again.findViewById<View>(R.id.cancel).performClick()
        assertTrue(again.isFinishing)
        started(AuthorActivity::class.java)
    }

    @Test
    fun withoutTokenTheLoginScreenOpens() {
        // Marks the privacy tip as already accepted, so only the missing token decides the route.
        Prefs.setFlag("init", false)
        val g = guide()
        assertTrue(g.isFinishing)
        started(AuthorActivity::class.java)
    }

    @Test
    @Config(application = StartApp.SignedIn::class)
    fun aStoredSessionOpensTheMainScreen() {
        // SignedIn stored a token and a user before the application's onCreate, so the guide goes
        // straight to the main screen.
        val g = guide()
        assertTrue(g.isFinishing)
        started(MainActivity::class.java)
    }

    @Test
    fun aShareLinkOpensItsPageAndAnUnknownOneFallsThrough() {
        // The link's target page needs a signed-in user.
        login("13800000002")
        Prefs.setFlag("init", false)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("promotioncenter://share?mw_ch=a&downloadWhenFailed=1&product=2"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager checks that the manifest's intent filter routes
        // this link to GuideActivity.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name)
        assertEquals(GuideActivity::class.java.name, link.component!!.className)
        val controller = Robolectric.buildActivity(GuideActivity::class.java, link).setup()
        // product=2 in the link becomes the Product extra with id "2".
        assertEquals("2", (started(ProductActivity::class.java).getSerializableExtra("product") as Product).id)
        // The guide stays alive under the product page until it is paused.
        assertFalse(controller.get().isFinishing)
        controller.pause()
        assertTrue(controller.get().isFinishing)

        // A link the guide does not recognise shows a toast and falls back to the main screen.
        val unknown = Intent(Intent.ACTION_VIEW, Uri.parse("https://k.example/L?mw_ch=a&coupon=9&product=2"))
        guide(unknown)
        assertEquals("页面不存在！", ShadowToast.getTextOfLatestToast())
        started(MainActivity::class.java)
        // Nothing else was started after the main screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
