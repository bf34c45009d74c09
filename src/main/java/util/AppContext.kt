/*
 * Process-wide holder of the Application and a main-looper Handler, with helpers for resources,
 * toasts, the keyboard, UI-thread scheduling and dp-to-pixel conversion. isMainProcess or
 * isLoggedIn store the application when called early. If neither has run, context falls back to
 * the framework's current application and caches it.
 */
package util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.util.ToastUtil
import toast.ToastHelper
import toast.BaseStyle

object AppContext {

    private var app: Application? = null
    private val handler = Handler(Looper.getMainLooper())

    @get:JvmName("appContext")
    val context: Context
        get() = app ?: (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Application).also { app = it }

    @JvmStatic
    fun getContext(): Context = context

    fun context(): Context = context

    /** Keeps the application, sets the first toast style and tells whether this is the app's main process. */
    fun isMainProcess(application: Application, style: BaseStyle): Boolean {
        app = application
        ToastHelper.setStyle(style)
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The process name comes from the running process whose pid matches this one. If it cannot
        // be found, the process is treated as the main one.
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == application.packageName
    }

    fun isLoggedIn(application: Application): Boolean {
        app = application
        // Logged in means the stored token is not empty.
        return Prefs.getToken().isNotEmpty()
    }

    @JvmStatic
    fun toast(msg: String?) = ToastUtil.show(msg)

    fun showToast(msg: String?) = toast(msg)

    fun showMessage(msg: String?) = toast(msg)

    fun hideKeyboard(activity: Activity) {
        // With no focused view, nothing is hidden.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * Throws instead of returning null when ContextCompat gives no list for the id.
     */
    fun getColorStateList(id: Int): ColorStateList = ContextCompat.getColorStateList(context, id)!!

    fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    fun getPackageInfo(): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    fun runOnUiThread(block: () -> Unit) {
        // On the main thread the block runs immediately, before this returns. From other threads
        // it is queued on the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    fun postDelayed(delayMs: Long, r: Runnable) {
        handler.postDelayed(r, delayMs)
    }

    fun runDelayed(delayMs: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMs)
    }

    fun removeCallbacks(r: Runnable) {
        handler.removeCallbacks(r)
    }

    @JvmStatic
    fun mainThreadId(): Long = Looper.getMainLooper().thread.id

    fun screenHeight(): Int = context.resources.displayMetrics.heightPixels

    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    fun dp(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(dp: Float): Int = dp(dp)

    @JvmStatic
    fun dipToPx(dp: Int): Int = dp(dp.toFloat())
}
