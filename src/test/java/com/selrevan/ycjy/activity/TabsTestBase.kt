package com.selrevan.ycjy.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.loginWithPassword
import app.base.ProgressDialogHost
import app.dialog.DialogStyle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.selrevan.ycjy.AppTestBase
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.Prefs
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL

/** Signs in through the app's login call, opens the main screen and its tabs by touch, reads the server as the app. */
abstract class TabsTestBase : AppTestBase() {

    val host = object : ProgressDialogHost {
        override fun showProgressDialog(msg: String, style: DialogStyle?, cancelable: Boolean) {}
        override fun dismissProgressDialog(msg: String?) {}
    }

    fun login(phone: String) {
        var done = false
        host.loginWithPassword(phone, "abc12345") { done = true }
        waitFor { done }
    }

    fun main(phone: String, tab: Int? = null): MainActivity {
        login(phone)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tab?.let { tap(a.findViewById(it)) }
        return a
    }

    /** A touch, apart from the last one by more than the app's double-tap guard. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        waitFor { true }
    }

    fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Shown views whose text, or else description, is [text]. */
    fun views(v: View, text: String): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), text) }
        else listOfNotNull(v.takeIf { it.isShown && ((it as? TextView)?.text ?: it.contentDescription)?.toString() == text })

    fun <T : View> views(v: View, type: Class<T>): List<T> = if (type.isInstance(v)) listOf(type.cast(v))
        else if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), type) } else emptyList()

    /** Waits until [text] shows under [root], then taps the last (or the clickable view around it). */
    fun tapText(root: View, text: String) {
        waitFor { views(root, text).isNotEmpty() }
        var v: View = views(root, text).last()
        while (!v.isClickable) v = v.parent as View
        tap(v)
    }

    inline fun <reified T> fragment(a: MainActivity) = a.supportFragmentManager.fragments.first { it is T } as T

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Taps [text] and returns the screen that tap starts. */
    fun tapOpens(root: View, text: String): Intent {
        while (nextStarted() != null) continue
        tapText(root, text)
        var opened: Intent? = null
        waitFor { nextStarted()?.also { opened = it } != null }
        return opened!!
    }

    /** A GET as the signed-in user; returns the answer's data. */
    fun serverGet(path: String): Any? {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authori-zation", Prefs.getToken())
        return JSON.parseObject(c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).get("data")
    }

    fun serverPage(path: String) = (serverGet(path) as JSONObject).getJSONArray("list")
}
