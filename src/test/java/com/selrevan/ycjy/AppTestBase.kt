package com.selrevan.ycjy

import android.os.Looper
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * Starts the stand-in server once and points the app's host settings at it before the application starts;
 * resets Tinker's static instance, which outlives the application between tests.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        val server: StandInServer by lazy { StandInServer.start(0) }

        /** Each sandbox has its own server: points the settings at this one before the class's first application. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("app.baseUrl", server.baseUrl())
            System.setProperty("app.uploadUrl", server.uploadUrl())
            System.setProperty("app.imageHost", server.imageHost())
            System.setProperty("app.crashUrl", server.crashUrl())
            System.setProperty("app.trackUrl", server.trackUrl())
            System.setProperty("app.patchUrl", server.patchUrl())
            System.setProperty("app.updateUrl", server.updateUrl())
        }
    }

    @After
    fun resetTinker() {
        val tinker = Class.forName("com.tencent.tinker.lib.tinker.Tinker")
        for (name in arrayOf("sInstance", "sInstalled")) {
            val f = tinker.getDeclaredField(name)
            f.isAccessible = true
            f.set(null, if (f.type == Boolean::class.javaPrimitiveType) false else null)
        }
    }

    /** Runs the main looper until [done] holds, waiting for the server's answers in between. */
    fun waitFor(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
