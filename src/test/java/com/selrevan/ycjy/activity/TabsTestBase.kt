package com.selrevan.ycjy.activity

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.loginWithPassword
import app.base.PageViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.selrevan.ycjy.AppTestBase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import util.Prefs
import java.net.URL
import java.time.Duration

/** Signs in through the app's login call, opens the main screen and its tabs by touch, reads the server as the app. */
abstract class TabsTestBase : AppTestBase() {

    lateinit var screen: ActivityController<MainActivity>

    /** Signs in as [phone] and opens the main screen, on [tab] if given. */
    fun main(phone: String, tab: Int? = null): MainActivity {
        var done = false
        PageViewModel().loginWithPassword(phone, "abc12345") { done = true }
        waitFor { done }
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        tab?.let { tap(screen.get().findViewById<View>(it)) }
        return screen.get()
    }

    fun tap(v: View) = tap { v }

    /** A touch on what [find] gives once the screen has settled, apart from the last one by more than the app's double-tap guard. */
    private fun tap(find: () -> View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val v = find()
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.width / 2f, v.height / 2f, 0))
        }
        waitFor { true }
    }

    fun <T : View> views(v: View, type: Class<T>): List<T> = listOfNotNull(v.takeIf { type.isInstance(it) }?.let(type::cast)) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    fun texts(v: View) = views(v, TextView::class.java).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

    /** Shown views whose text, or else description, is [text]. */
    fun views(v: View, text: String) = views(v, View::class.java)
        .filter { it.isShown && ((it as? TextView)?.text ?: it.contentDescription)?.toString() == text }

    /** Taps the last view showing [text] (or the clickable view around it), once there is one. */
    fun tapText(root: View, text: String) = tap {
        waitFor { views(root, text).isNotEmpty() }
        var v: View = views(root, text).last()
        while (!v.isClickable) v = v.parent as View
        v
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
        val c = URL(server.baseUrl() + path).openConnection()
        c.setRequestProperty("Authori-zation", Prefs.getToken())
        return JSON.parseObject(c.getInputStream().use { it.readBytes().toString(Charsets.UTF_8) }).get("data")
    }

    fun serverPage(path: String) = (serverGet(path) as JSONObject).getJSONArray("list")
}
