/*
 * Checks the start-up behaviour that the application sets up: retries on the shared HttpClient,
 * the clock hint after a failed TLS handshake, crash reports, toast lifetimes and the update-check
 * reset once no screen is started. Network failures are injected by interceptors added to the
 * client singleton, and each test reads a call counter to see how many attempts went through.
 * Anything posted to the main thread, such as toasts and their cancellation, is only observed
 * after the test idles or advances the main looper.
 */
package com.selrevan.ycjy

import android.os.Looper
import android.widget.Toast
import app.api.lastUpdateCheckTime
import com.selrevan.ycjy.activity.PermissionsTipActivity
import app.net.HttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.AppContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.time.Duration
import javax.net.ssl.SSLHandshakeException

/** What MyApplicationLike joins at start: retries, crash reports, toast durations, the started-screen count. */
class AppStartTest : AppTestBase() {

    /**
     * Adds an interceptor that throws error() on the first `times` calls and passes the rest on;
     * the returned lambda reads the count, which also counts calls passed through after the
     * failures stop.
     */
    private fun failFirst(times: Int, error: () -> IOException): () -> Int {
        var calls = 0
        HttpClient.getInstance().addInterceptor { chain ->
            if (++calls <= times) throw error()
            chain.proceed(chain.request())
        }
        return { calls }
    }

    /**
     * A synchronous call through the app's client, so any retries happen inside it before it
     * returns; the response must be closed, hence `use` at the call sites.
     */
    private fun get() = HttpClient.getInstance().execute(Request.Builder().url(server.baseUrl() + "/queryRoleList").build())

    @Test
    fun timeoutsAreRetriedUpToThreeTimesOtherFailuresNot() {
        // Two timeouts, then success: the client makes a third attempt, gets 200, and the counter
        // reads 3.
        val calls = failFirst(2) { SocketTimeoutException() }
        get().use { assertEquals(200, it.code()) }
        assertEquals(3, calls())

        // The interceptor added above still sits first in the chain but now passes calls on, so
        // only this one fails them; after three timeouts the IOException reaches the caller with
        // the count at 3.
        val always = failFirst(3) { SocketTimeoutException() }
        try { get(); fail() } catch (e: IOException) { assertEquals(3, always()) }
    }

    @Test
    fun aFailedHandshakeAsksToCorrectTheClock() {
        val calls = failFirst(1) { SSLHandshakeException("expired") }
        // The count stays at 1, so a handshake failure is not retried.
        try { get(); fail() } catch (e: SSLHandshakeException) { assertEquals(1, calls()) }
        // The toast is posted to the main looper, so it only exists after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请修改系统时间", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUncaughtCrashIsReportedToTheServer() {
        // A distinct message lets the report be picked out among all reports the server holds.
        val crash = IllegalStateException("start-crash-7")
        // The chain ends in Tinker's handler, which passes on to the platform's: the JVM has none.
        runCatching { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash) }
        // Checked without waiting, so the report must reach the server before the handler returns.
        assertTrue(server.crashReports().any { "start-crash-7" in it })
    }

    @Test
    fun toastsStayLongerForLongTexts() {
        AppContext.toast("已保存")
        shadowOf(Looper.getMainLooper()).idle()
        val short = ShadowToast.getLatestToast()
        // The short text's toast is cancelled within 2600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        assertTrue(shadowOf(short).isCancelled)

        AppContext.toast("网络连接失败，请检查网络设置")
        shadowOf(Looper.getMainLooper()).idle()
        val long = ShadowToast.getLatestToast()
        assertEquals(Toast.LENGTH_LONG, long.duration)
        // The long toast is still up at 4000 ms and gone by 5100 ms in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertFalse(shadowOf(long).isCancelled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(shadowOf(long).isCancelled)
    }

    @Test
    fun leavingTheAppLetsTheUpdateCheckRunAgain() {
        // Two started screens, so stopping one still leaves the other started.
        val a = Robolectric.buildActivity(PermissionsTipActivity::class.java).setup()
        val b = Robolectric.buildActivity(PermissionsTipActivity::class.java).setup()
        lastUpdateCheckTime = 5L
        a.pause().stop()
        // One screen is still started, so the time is kept.
        assertEquals(5L, lastUpdateCheckTime)
        b.pause().stop()
        // Stopping the last started screen resets the time to 0, so the next check runs.
        assertEquals(0L, lastUpdateCheckTime)
    }
}
