/*
 * Posts the package name, version, device and stack trace of an uncaught crash as a form to the
 * report url on a separate thread. The crashing thread waits up to three seconds for that post,
 * then passes the crash on to the earlier handler. getInstance builds one handler, and later calls
 * ignore their arguments. Nothing is reported until init installs it as the default.
 */
package app.base

import android.app.Application
import android.os.Build
import android.util.Log
import app.net.HttpClient
import okhttp3.FormBody
import okhttp3.Request
import java.io.PrintWriter
import java.io.StringWriter

/** Posts an uncaught crash to the report url, then hands it on to the handler that was there before. */
class CrashHandler private constructor(private val app: Application, private val url: String) : Thread.UncaughtExceptionHandler {

    /**
     * Read during construction, before init installs this handler, so it holds the earlier
     * default, which may be null.
     */
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    fun init() {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val trace = StringWriter().also { e.printStackTrace(PrintWriter(it)) }.toString()
        val sender = Thread {
            try {
                val ver = app.packageManager.getPackageInfo(app.packageName, 0).versionName
                val body = FormBody.Builder()
                    .add("app_name", app.packageName)
                    .add("ver", ver ?: "")
                    .add("device", "${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.SDK_INT}")
                    .add("content", trace)
                    .build()
                // The response is closed at once and its body is never read.
                HttpClient.getInstance().execute(Request.Builder().url(url).post(body).build()).close()
            } catch (ex: Exception) {
                Log.e("CrashHandler", "report failed", ex)
            }
        }
        sender.start()
        sender.join(3000)
        if (previous != null && previous !== this) previous.uncaughtException(t, e)
    }

    companion object {
        private var instance: CrashHandler? = null

        @Synchronized
        fun getInstance(app: Application, url: String): CrashHandler =
            instance ?: CrashHandler(app, url).also { instance = it }
    }
}
