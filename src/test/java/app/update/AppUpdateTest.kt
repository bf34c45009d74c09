/*
 * Drives the update screen from the main screen's version check. A published version opens
 * AppUpdaterActivity, whose texts follow the importance level. The download then either installs
 * through a FileProvider URI, is cancelled, deletes an unreadable package, or fails and is
 * reported once. Ignoring a version stores its code, so the next check opens nothing.
 */
package app.update

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.api.lastUpdateCheckTime
import app.download.resolveCacheFile
import basebinding.ActivityAppUpdaterBinding
import com.selrevan.base.AppUpdaterActivity
import com.selrevan.base.bean.AppUpdater
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.activity.MainActivity
import app.net.HttpClient
import okhttp3.Call
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import util.Prefs
import java.io.File

class AppUpdateTest : AppTestBase() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun storage() {
        // a device has shared storage; Environment.isExternalStorageManager() looks at it
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /**
     * Withdraws the offer with code 0 and importance_no, so later main screens get no update.
     */
    @After
    fun withdrawUpdate() = server.putUpdate("", 0, AppUpdater.importance_no, "", ByteArray(0))

    /** Publishes [apk] as version [code], opens the main screen and returns the update screen it starts. */
    private fun offer(code: Int, importance: Int, apk: ByteArray): ActivityAppUpdaterBinding {
        // The version name is the code plus ".0", so 90 becomes "90.0"; the release notes span two
        // lines.
        server.putUpdate("$code.0", code, importance, "修复问题\n提升速度", apk)
        lastUpdateCheckTime = 0
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return open(started(AppUpdaterActivity::class.java)).binding()
    }

    /**
     * Off Wi-Fi, the download first asks before using mobile data. Idling runs the work that the
     * positive button posts.
     */
    private fun confirmMobileData() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mainScreenOffersUpdateThatDownloadsAndInstalls() {
        login("13800000003")
        val apk = ByteArray(200_000) { it.toByte() }
        val b = offer(90, AppUpdater.importance_warn, apk)
        assertEquals("最新版本：90.0", b.versionText.text.toString())
        assertEquals("类型：重要更新", b.typeText.text.toString())
        // 200,000 / 1,048,576 ≈ 0.1907, which is shown to two places as 0.19M.
        assertEquals("新版本大小：0.19M", b.sizeText.text.toString())
        assertEquals("以后再说", b.cancelText.text.toString())
        val url = b.dialog!!.appUpdater!!.url
        // Registering archive info for the cache path makes the downloaded file parse as this app
        // at version 90.0, so it counts as installable.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setPackageArchiveInfo(resolveCacheFile(url, "").path,
            PackageInfo().apply { packageName = "com.selrevan.ycjy"; versionName = "90.0"; applicationInfo = ApplicationInfo().apply { packageName = "com.selrevan.ycjy" } })

        b.downloadText.performClick()
        confirmMobileData()
        waitFor { app.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = app.nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK reaches the installer as a content URI from the app's FileProvider.
        assertEquals("com.selrevan.ycjy.FileProvider", install.data!!.authority)
        assertTrue(apk.contentEquals(File(b.dialog!!.appUpdater!!.cachePath!!).readBytes()))
        assertEquals(100, b.progressBar.progress)
    }

    @Test
    fun cancelStopsTheDownloadAndIgnoreSkipsThatVersion() {
        login("13800000006")
        // Two megabytes keep the download running long enough to cancel it.
        val b = offer(91, AppUpdater.importance_infor, ByteArray(2_000_000))
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        b.downloadText.performClick() // on Wi-Fi without asking
        // Bindings update on the next frame, so they are flushed before the label is read.
        b.executePendingBindings()
        assertEquals("取消下载", b.cancelText.text.toString())
        // Cancelling turns the button into 忽略 without closing the screen.
        b.cancelText.performClick()
        b.executePendingBindings()
        assertEquals("忽略", b.cancelText.text.toString())
        val activity = b.root.context as Activity
        assertFalse(activity.isFinishing)

        b.cancelText.performClick()
        assertTrue(activity.isFinishing)
        // Ignoring closes the screen and remembers 91 under VERSION_CODE.
        assertEquals(91, Prefs.getInt("VERSION_CODE", 0))
        // once the version check has answered, no update screen opens
        var check: Call? = null
        // Records the update check's call so the test can tell when that call has finished.
        HttpClient.getInstance().addInterceptor { chain ->
            if (chain.request().url().toString().startsWith(server.updateUrl())) check = chain.call()
            chain.proceed(chain.request())
        }
        // The client is private, so reflection reaches its dispatcher to list the running calls.
        val client = HttpClient::class.java.getDeclaredField("client").apply { isAccessible = true }
        val calls = (client.get(HttpClient.getInstance()) as OkHttpClient).dispatcher()
        lastUpdateCheckTime = 0
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The check is done once its call has been made and is no longer running.
        waitFor { check != null && check !in calls.runningCalls() }
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity and requires that none is the update screen for the
        // ignored version 91.
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == AppUpdaterActivity::class.java.name })
    }

    @Test
    fun anEnforcedUpdateCantBeDismissedAndABrokenPackageIsDeleted() {
        login("13800000002")
        // An enforced update ignores back presses, so the screen stays open.
        val b = offer(92, AppUpdater.importance_enforced, ByteArray(1000))
        val activity = b.root.context as Activity
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        b.downloadText.performClick()
        confirmMobileData()
        // No archive info is registered for this file, so the package counts as broken. The screen
        // closes with a toast and the file is deleted.
        waitFor { activity.isFinishing }
        assertEquals("文件损坏，请稍后重新下载！", ShadowToast.getTextOfLatestToast())
        assertFalse(File(resolveCacheFile(b.dialog!!.appUpdater!!.url, "").path).exists())
    }

    @Test
    fun aDownloadFailingThreeTimesIsReportedOnceAndCloses() {
        login("13800000001")
        val b = offer(93, AppUpdater.importance_warn, ByteArray(10))
        server.putUpdate("94.0", 94, AppUpdater.importance_warn, "", ByteArray(10)) // the offered package is gone
        b.downloadText.performClick()
        confirmMobileData()
        // After the failures, the screen closes on its own.
        waitFor { (b.root.context as Activity).isFinishing }
        toast("下载失败，请稍后重新下载！")
        waitFor { server.trackReports().any { it["content"] == "下载失败:HTTP 404" } }
        // Retries still produce exactly one 下载失败:HTTP 404 report.
        assertEquals(1, server.trackReports().count { it["content"] == "下载失败:HTTP 404" })
    }
}
