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
import com.selrevan.ycjy.bean.User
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

    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun guide(intent: Intent? = null): GuideActivity {
        val g = Robolectric.buildActivity(GuideActivity::class.java, intent).setup().get()
        waitFor { true }
        return g
    }

    @Test
    fun freshInstallShowsTheGuideUnderThePrivacyTip() {
        val g = guide()
        assertEquals(PermissionsTipActivity::class.java.name, started()!!.component!!.className)
        val pager = g.findViewById<ViewPager>(R.id.vp)
        assertEquals(4, pager.adapter!!.count)
        val image = g.findViewById<View>(R.id.ok)
        image.performClick()
        assertFalse(g.isFinishing)
        pager.currentItem = 3
        image.performClick()
        assertTrue(g.isFinishing)
        assertEquals(AuthorActivity::class.java.name, started()!!.component!!.className)

        val again = guide()
        started()
        again.findViewById<View>(R.id.cancel).performClick()
        assertTrue(again.isFinishing)
        assertEquals(AuthorActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun withoutTokenTheLoginScreenOpens() {
        Prefs.setFlag("init", false)
        val g = guide()
        assertTrue(g.isFinishing)
        assertEquals(AuthorActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    @Config(application = StartApp.SignedIn::class)
    fun aStoredSessionIsRestoredAndOpensTheMainScreen() {
        assertEquals(Prefs.getObject(User::class.java)!!.uid, app.api.user?.uid)
        val g = guide()
        assertTrue(g.isFinishing)
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun aShareLinkOpensItsPageAndAnUnknownOneFallsThrough() {
        Prefs.saveToken(signIn("13800000002").token)
        Prefs.setFlag("init", false)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("promotioncenter://share?mw_ch=a&downloadWhenFailed=1&product=2"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name)
        assertEquals(GuideActivity::class.java.name, link.component!!.className)
        val controller = Robolectric.buildActivity(GuideActivity::class.java, link).setup()
        var opened: Intent? = null
        waitFor { started()?.also { opened = it } != null }
        assertEquals(ProductActivity::class.java.name, opened!!.component!!.className)
        assertEquals("2", (opened!!.getSerializableExtra("product") as Product).id)
        assertFalse(controller.get().isFinishing)
        controller.pause()
        assertTrue(controller.get().isFinishing)

        val unknown = Intent(Intent.ACTION_VIEW, Uri.parse("https://k.example/L?mw_ch=a&coupon=9&product=2"))
        guide(unknown)
        assertEquals("页面不存在！", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)
        assertNull(started())
    }
}
