package com.selrevan.ycjy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.api.initThirdPartySdk
import app.api.loginWithCaptcha
import app.api.loginWithPassword
import app.api.sendSmsCode
import app.base.PageViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.AuthorActivity
import com.selrevan.ycjy.activity.MainActivity
import com.selrevan.ycjy.bean.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import util.Prefs
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The tests' one helpers file. Starts the stand-in server once and points the app's host settings at it before the
 * application starts; after each test closes the screens it opened (the app keeps its live screens in a static list)
 * and resets Tinker's static instance, which outlives the application between tests.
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

        /** Calls the stand-in server directly, outside the app; returns the envelope. */
        fun api(path: String, body: String? = null, token: String? = Prefs.getToken()): JSONObject {
            val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            token?.let { c.setRequestProperty("Authori-zation", it) }
            if (body != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(body.toByteArray()) }
            }
            return JSON.parseObject(c.inputStream.use { it.readBytes().decodeToString() })
        }
    }

    private val screens = ArrayList<ActivityController<out Activity>>()
    lateinit var screen: ActivityController<MainActivity>

    @After
    fun tearDown() {
        screens.reversed().forEach { it.destroy() }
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

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The data of the server's answer to [path], asked as the signed-in user. */
    fun data(path: String, token: String? = Prefs.getToken()): Any? =
        api(path, token = token).also { check(it.getIntValue("code") == 200) { it } }["data"]

    fun page(path: String): JSONArray = (data(path) as JSONObject).getJSONArray("list")

    /** The [key] of each entry on the page the server answers to [path]. */
    fun page(path: String, key: String) = page(path).map { (it as Map<*, *>)[key] as String }

    /** Clicks [v], then waits until the server's [field] of what [path] reads has changed. */
    fun flips(path: String, field: String, v: View) {
        val before = (data(path) as JSONObject)[field]
        v.performClick()
        waitFor { (data(path) as JSONObject)[field] != before }
    }

    /** Logs in through the app's login call, which stores the token and the user. */
    fun login(phone: String, password: String = "abc12345"): User {
        var user: User? = null
        PageViewModel().loginWithPassword(phone, password) { user = it }
        waitFor { user != null }
        return user!!
    }

    /** Signs a new account up through the app's SMS code calls, for tests that need a user in a known state. */
    fun signUp(phone: String): User {
        var sent = false
        PageViewModel().sendSmsCode(phone) { sent = true }
        waitFor { sent }
        var user: User? = null
        PageViewModel().loginWithCaptcha(phone, server.lastSmsCode(phone)) { user = it }
        waitFor { user != null }
        return user!!
    }

    fun newPhone() = "137" + (10_000_000..99_999_999).random()

    /** What the privacy tip's agree does: the third-party SDKs start. */
    fun acceptPrivacy() {
        Prefs.setFlag("init", false)
        initThirdPartySdk()
    }

    /** Signs in as [phone] and opens the main screen, on [tab] if given. */
    fun main(phone: String, tab: Int? = null): MainActivity {
        login(phone)
        screen = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup()
        tab?.let { tap(screen.get().findViewById<View>(it)) }
        return screen.get()
    }

    inline fun <reified T> fragment(a: MainActivity) = a.supportFragmentManager.fragments.first { it is T } as T

    /** The login screen, its agreement box ticked unless [agree] is false. */
    fun author(agree: Boolean = true) = open(Intent(RuntimeEnvironment.getApplication(), AuthorActivity::class.java)).also {
        if (agree) tap(it.window.decorView.views().filterIsInstance<CheckBox>().single())
    }

    /** Types [phone] on the login screen, asks for a code and types the one the server sent. */
    fun Activity.smsCode(phone: String) {
        edit("请输入手机号码").setText(phone)
        val send = text("获取验证码")
        tap(row("获取验证码"))
        waitFor { !send.isEnabled }
        edit("请输入验证码").setText(server.lastSmsCode(phone))
    }

    /** Brings up the screen [i] starts. */
    fun open(i: Intent): Activity = Robolectric.buildActivity(
        Class.forName(i.component!!.className).asSubclass(Activity::class.java), i).also { screens += it }.setup().get()

    /** Runs [start] from a plain screen and brings up the screen it starts. */
    inline fun <reified T : Activity> open(start: (BaseActivity) -> Unit): T {
        start(Robolectric.buildActivity(BaseActivity::class.java).setup().get())
        return open(started(T::class.java)) as T
    }

    /** Waits for the next screen the app starts; it must be [cls] when given. */
    fun started(cls: Class<out Activity>? = null): Intent {
        var i: Intent? = null
        waitFor { i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; i != null }
        cls?.let { assertEquals(it.name, i!!.component?.className) }
        return i!!
    }

    /** Taps [text] and returns the screen that tap starts. */
    fun tapOpens(root: View, text: String): Intent {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        tapText(root, text)
        return started()
    }

    fun <T : ViewDataBinding> Activity.binding(): T =
        DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: listOf())

    fun View.views() = tree().filter { it.isShown }
    fun View.texts() = views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    /** Shown views whose text, or else description, is [t]. */
    fun View.find(t: String) = views().filter { ((it as? TextView)?.text ?: it.contentDescription)?.toString() == t }
    fun View.shows(t: String) = find(t).isNotEmpty()
    fun View.text(t: String) = find(t).filterIsInstance<TextView>().first()
    fun View.edit(hint: String) = views().filterIsInstance<EditText>().first { it.hint == hint }

    /** The clickable view showing [t], or around it; the last such. */
    fun View.row(t: String): View = find(t).mapNotNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }.last()

    fun Activity.shows(t: String) = window.decorView.shows(t)
    fun Activity.text(t: String) = window.decorView.text(t)
    fun Activity.edit(hint: String) = window.decorView.edit(hint)
    fun Activity.row(t: String) = window.decorView.row(t)

    /** A touch, once the screen has settled and apart from the last one by more than the app's double-tap guard. */
    fun tap(v: View): Unit = tap { v }

    /** Taps [text] once it shows. */
    fun tapText(root: View, text: String): Unit = tap {
        waitFor { root.shows(text) }
        root.row(text)
    }

    /** Touches what [find] gives after the settling, so that a view rebuilt meanwhile is found again. */
    private fun tap(find: () -> View) {
        idleFor(400)
        val v = find()
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.width / 2f, v.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun toast(t: String) = waitFor { ShadowToast.getTextOfLatestToast() == t }
}
