/*
 * Covers the request layer's contract. The token rides along on later requests, and callbacks run
 * on the main thread. An attached activity shows a progress dialog for as long as the call lasts.
 * Server and network errors become toasts, an expired token leads to the login screen, and
 * cancelling the dialog cancels the call.
 */
package app.http

import android.os.Looper
import app.api.getHotArticles
import app.api.loginWithPassword
import app.api.loginWithThirdParty
import app.api.sendSmsCode
import app.api.uploadImage
import app.net.attach
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.activity.AuthorActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.FileInfo
import com.selrevan.ycjy.bean.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.Prefs
import java.io.File
import java.net.ServerSocket

/** Requests built the way UserApi builds them, through the app's one client, against the stand-in server. */
class HttpLayerTest : AppTestBase() {

    /**
     * A started BaseActivity owns the progress dialog that these tests watch.
     */
    private val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    private fun dialogShowing() = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun loginTokenGoesWithTheNextPageRequestAndAnswersArriveOnTheMainThread() {
        login("13800000002")
        var page: Page<Article>? = null
        var onMain = false
        getHotArticles(host, 1) {
            page = it
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }
        // The dialog is already up once the request is queued, before any answer arrives.
        assertTrue(dialogShowing())
        waitFor { page != null }
        assertTrue(onMain)
        assertEquals(1, page!!.page)
        assertTrue(page!!.list!!.isNotEmpty())
        assertTrue(page!!.list!!.all { it.title != null })
        // The dialog is gone once the answer has been delivered.
        assertFalse(dialogShowing())
    }

    @Test
    fun serverErrorCodeIsToastedUnlessTheRequestFiltersIt() {
        var called = false
        // A rejected login shows the server's message, skips the callback and stores no token.
        host.loginWithPassword("13800000002", "wrong-pass") { called = true }
        waitFor { !dialogShowing() }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(called)
        assertEquals("", Prefs.getToken())

        // An unbound third-party account (code 210) is taken by the request's own filter: no toast.
        ShadowToast.reset()
        var unbound = false
        host.loginWithThirdParty("no-such-open-id", 1) { unbound = it == null }
        waitFor { unbound }
        assertNull(ShadowToast.getLatestToast())

        // The full envelope reaches the caller, which toasts a refused code itself.
        host.sendSmsCode("12345") { called = true }
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // Binding to port 0 and then closing the socket frees a port that nothing listens on, so
        // the connection is refused.
        val closedPort = ServerSocket(0).apply { close() }.localPort
        CachedHttpRequest("http://127.0.0.1:$closedPort/none").get<Unit> { called = true }
        waitFor { ShadowToast.getLatestToast() != null }
        // Network failures are toasted as 网络连接失败 and never reach the callback.
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast())
        assertFalse(called)
    }

    @Test
    fun expiredTokenOpensTheLoginScreen() {
        Prefs.saveToken("expired-token")
        var answered = false
        // The callback receives null. The layer clears the token, shows a toast and opens
        // AuthorActivity.
        getHotArticles(host, 1) { answered = it == null }
        waitFor { answered }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AuthorActivity::class.java.name, next.component!!.className)
        assertEquals("认证失效，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals("", Prefs.getToken())
    }

    @Test
    fun cancellingTheProgressDialogCancelsTheRequestSilently() {
        // This socket accepts connections but never answers, so the request stays pending until it
        // is cancelled.
        ServerSocket(0).use { silent ->
            var called = false
            val call = CachedHttpRequest("http://127.0.0.1:${silent.localPort}/never").attach(host).get<Unit> { called = true }
            assertTrue(dialogShowing())
            ShadowDialog.getLatestDialog().cancel()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(call.isCanceled)
            // Gives any late answer time to be posted; none arrives, so there is neither a
            // callback nor a toast.
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(called)
            assertNull(ShadowToast.getLatestToast())
        }
    }

    @Test
    fun anImageIsUploaded() {
        login("13800000004")
        val bytes = ByteArray(3000) { (it * 7).toByte() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png").apply { writeBytes(bytes) }
        var info: FileInfo? = null
        host.uploadImage(file) { info = it }
        assertTrue(dialogShowing())
        waitFor { info != null }
        assertFalse(dialogShowing())
        // The returned FileInfo carries the uploaded file's name.
        assertEquals("avatar.png", info!!.fileName)
    }
}
