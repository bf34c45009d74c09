/*
 * Checks the privacy tip screen: it loads the agreement page and ignores back. Agreeing clears the
 * first-run flag and schedules delayed SDK work on the main looper, which the test observes
 * through the wake flag. Exiting finishes every open screen and leaves the flag set.
 */
package com.selrevan.ycjy

import android.os.Looper
import android.view.View
import android.webkit.WebView
import cn.jiguang.api.JCoreInterface
import com.selrevan.ycjy.activity.PermissionsTipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.Prefs
import java.time.Duration

class PermissionsTipActivityTest : AppTestBase() {

    private fun tip() = Robolectric.buildActivity(PermissionsTipActivity::class.java).setup().get()

    @Test
    fun agreeingClearsTheFirstRunFlagAndStartsTheSdksLater() {
        // Enabled first, so that a later switch to false can be seen.
        JCoreInterface.setWakeEnable(RuntimeEnvironment.getApplication(), true)
        val tip = tip()
        assertEquals("http://www.site.example/xy/2.htm", shadowOf(tip.findViewById<WebView>(R.id.wv)).lastLoadedUrl)
        tip.onBackPressed()
        // Back does not close the tip; only one of its buttons does.
        assertFalse(tip.isFinishing)

        tip.findViewById<View>(R.id.finish).performClick()
        assertTrue(tip.isFinishing)
        assertFalse(Prefs.getBoolean("init", true))
        // At 2900 ms the delayed work has not run yet; by 3100 ms it has switched the wake flag
        // off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertTrue(JCoreInterface.getWakeEnable())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(JCoreInterface.getWakeEnable())
    }

    @Test
    fun exitClosesEveryScreenAndKeepsTheGuideForNextTime() {
        // A guide opened first shows that exit also finishes screens beneath the tip.
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val tip = tip()
        tip.findViewById<View>(R.id.exit).performClick()
        assertTrue(guide.isFinishing)
        assertTrue(tip.isFinishing)
        // The flag stays true, so the next start shows the guide and tip again.
        assertTrue(Prefs.getBoolean("init", true))
    }
}
