/*
 * Tests hot patching and push aliasing end to end. The main screen fetches a published patch and
 * hands it to TinkerPatchService. The result service cleans up and restarts the app when the
 * screen goes off. The push alias follows the user only after the privacy tip is accepted.
 */
package app.api

import android.content.Intent
import android.os.Process
import cn.jpush.android.api.JPushInterface
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.GuideActivity
import com.selrevan.ycjy.TinkerResultService
import com.selrevan.ycjy.activity.MainActivity
import com.tencent.tinker.lib.service.AbstractResultService
import com.tencent.tinker.lib.service.PatchResult
import com.tencent.tinker.lib.service.TinkerPatchService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.io.File

class PatchPushTest : AppTestBase() {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Withdraws the patch so that later tests see none.
     */
    @After
    fun withdrawPatch() = server.putPatch("", null)

    @Test
    fun mainScreenDownloadsThePatchForTinker() {
        val patch = "patch-v2".toByteArray()
        server.putPatch("2", patch)
        login("13800000002")
        // Zeroed so that the main screen checks on opening, as the update tests also do.
        lastUpdateCheckTime = 0
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var service: Intent? = null
        // Each poll pops one started service and keeps it only if it is a TinkerPatchService
        // intent; the elvis keeps an earlier match.
        waitFor { service = shadowOf(context).nextStartedService?.takeIf { it.component?.className == TinkerPatchService::class.java.name } ?: service; service != null }
        assertTrue(patch.contentEquals(File(TinkerPatchService.getPatchPathExtra(service)).readBytes()))
    }

    @Test
    fun anAppliedPatchRestartsTheAppWhenTheScreenGoesOff() {
        val raw = File(context.cacheDir, "raw.patch").apply { writeText("x") }
        AbstractResultService.runResultService(context, PatchResult().apply { isSuccess = true; rawPatchFilePath = raw.path }, TinkerResultService::class.java.name)
        val intent = shadowOf(context).nextStartedService
        // Robolectric records started services without running them, so the service is created and
        // started here by hand.
        Robolectric.buildService(TinkerResultService::class.java, intent).create().startCommand(0, 1)
        toast("已经加载了一个热更新，下一次生效！")
        assertFalse(raw.exists())

        // the service registers for the screen going off after its toast, on its own thread
        waitFor {
            // Sent on every poll because the receiver may not be registered yet; the loop ends
            // once the process counts as killed.
            context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            ShadowProcess.wasKilled(Process.myPid())
        }
        val alarm = shadowOf(context.getSystemService(android.app.AlarmManager::class.java)).nextScheduledAlarm
        // The restart is an alarm whose pending intent opens GuideActivity.
        assertEquals(GuideActivity::class.java.name, shadowOf(alarm!!.operation).savedIntent.component!!.className)
    }

    @Test
    fun pushAliasIsTheUserOnceThePrivacyTipIsAccepted() {
        JPushInterface.setAlias(context, 0, "before")
        login("13800000004")
        // Before the privacy tip is accepted, logging in leaves the earlier alias unchanged.
        assertEquals("before", JPushInterface.getCurrentAlias())
        acceptPrivacy()
        user = null
        login("13800000004")
        // After acceptance the alias becomes the user, which is 1004 for this number.
        assertEquals("1004", JPushInterface.getCurrentAlias())
    }
}
