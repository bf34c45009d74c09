package com.selrevan.ycjy.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.api.initThirdPartySdk
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.bean.User
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import util.Prefs

fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: listOf())

fun Activity.views() = window.decorView.tree().filter { it.isShown }
fun Activity.text(t: String) = views().filterIsInstance<TextView>().first { it.text.toString() == t }
fun Activity.shows(t: String) = views().any { it is TextView && it.text.toString() == t }
fun Activity.edit(hint: String) = views().filterIsInstance<EditText>().first { it.hint == hint }
/** The clickable row around a shown text. */
fun Activity.row(t: String): View {
    var v: View = text(t)
    while (!v.hasOnClickListeners()) v = v.parent as View
    return v
}
fun Activity.described(d: String) = views().first { it.contentDescription == d }

/** Taps as a user does: after the app's 300 ms double-tap guard, then runs what the tap posted. */
fun tap(v: View) {
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    v.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Screens of the login and onboarding jobs, driven through their views against the stand-in server. */
abstract class ScreenTest : AppTestBase() {
    fun newPhone() = "137" + (10_000_000..99_999_999).random()

    fun started(): Intent {
        var i: Intent? = null
        waitFor { i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; i != null }
        return i!!
    }

    private val screens = ArrayList<ActivityController<out Activity>>()

    /** The app keeps its live screens in a static list: screens of one test must not outlive it. */
    @After
    fun closeScreens() = screens.reversed().forEach { it.destroy() }

    fun open(i: Intent): Activity = Robolectric.buildActivity(
        Class.forName(i.component!!.className).asSubclass(Activity::class.java), i).also { screens.add(it) }.setup().get()

    fun author(agree: Boolean = true) = open(Intent(RuntimeEnvironment.getApplication(), AuthorActivity::class.java)).also {
        if (agree) tap(it.views().filterIsInstance<CheckBox>().single())
    }

    fun Activity.smsCode(phone: String) {
        edit("请输入手机号码").setText(phone)
        val send = text("获取验证码")
        tap(send)
        waitFor { !send.isEnabled }
        edit("请输入验证码").setText(server.lastSmsCode(phone))
    }

    fun toast(t: String) = waitFor { ShadowToast.getTextOfLatestToast() == t }

    /** Calls the stand-in server directly, outside the app; returns the envelope. */
    fun api(path: String, body: String? = null, token: String? = null): JSONObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authori-zation", it) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JSON.parseObject(c.inputStream.use { it.readBytes().decodeToString() })
    }

    /** Registers a phone through SMS login on the server; returns the session (token, uid). */
    fun register(phone: String): JSONObject {
        api("/sendCode?phone=$phone")
        return api("/login/mobile", """{"phone":"$phone","captcha":"${server.lastSmsCode(phone)}"}""").getJSONObject("data")
    }

    fun serverUser(token: String, uid: String?): JSONObject = api("/lookUserInfo?uid=$uid", token = token).getJSONObject("data")
}

class LoginTest : ScreenTest() {
    @Test
    fun passwordLoginStoresTheSessionAndOpensMain() {
        val a = author()
        tap(a.text("密码登录"))
        a.edit("请输入手机号码").setText("13800000006")
        val password = a.edit("请输入密码")
        val typable = password.isEnabled
        password.setText("abc12345")
        tap(a.text("登 录"))
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        assertEquals("1006", serverUser(Prefs.getToken(), Prefs.getObject(User::class.java)!!.uid).getString("uid"))
        assertTrue("the password box takes input", typable)
    }

    @Test
    fun smsLoginRefusesAWrongCodeThenRegistersTheNewPhone() {
        val a = author()
        val phone = newPhone()
        a.smsCode(phone)
        val code = a.edit("请输入验证码")
        val right = code.text.toString()
        val send = a.text("60s")
        code.setText(if (right == "000000") "111111" else "000000")
        tap(a.text("登 录"))
        toast("验证码错误或已过期")
        assertNull(shadowOf(a.application).nextStartedActivity)
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals("获取验证码", send.text.toString())
        assertTrue(send.isEnabled)
        code.setText(right)
        tap(a.text("登 录"))
        assertEquals(RoleListActivity::class.java.name, started().component!!.className)
        assertEquals(phone, Prefs.getObject(User::class.java)!!.phone)
    }

    @Test
    fun qqLoginBindsAPhoneOnceThenLogsInDirectly() {
        Prefs.setFlag("init", false)
        initThirdPartySdk()
        val a = author()
        tap(a.described("QQ"))
        waitFor { a.views().any { it is TextView && it.text.startsWith("QQ用户") } }
        val phone = newPhone()
        a.smsCode(phone)
        tap(a.text("登 录"))
        assertEquals(RoleListActivity::class.java.name, started().component!!.className)
        val b = author()
        tap(b.described("QQ"))
        assertEquals(RoleListActivity::class.java.name, started().component!!.className)
        assertEquals(phone, Prefs.getObject(User::class.java)!!.phone)
    }

    @Test
    fun resetPasswordThenLogInWithIt() {
        val phone = newPhone()
        register(phone)
        val a = author()
        tap(a.text("密码登录"))
        tap(a.text("忘记密码"))
        a.smsCode(phone)
        tap(a.text("下一步"))
        a.text("重新设置新密码")
        val password = a.edit("请输入密码")
        password.setText("abcdefgh")
        tap(a.text("下一步"))
        toast("8-20个字符，⾄少1个字母和1个数字")
        password.setText("new12345")
        tap(a.text("下一步"))
        waitFor { a.shows("账号密码登录") }
        a.edit("请输入手机号码").setText(phone)
        a.edit("请输入密码").setText("new12345")
        tap(a.text("登 录"))
        assertEquals(RoleListActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun fieldChecksAndBackSteps() {
        val a = author(agree = false)
        a.edit("请输入手机号码").setText("13800000001")
        tap(a.text("登 录"))
        toast("您还没同意《用户协议》和《隐私政策》")
        tap(a.views().filterIsInstance<CheckBox>().single())
        tap(a.described("清除"))
        tap(a.text("获取验证码"))
        toast("请输入手机号码")
        a.edit("请输入手机号码").setText("1380000")
        tap(a.text("获取验证码"))
        toast("手机号码无效")
        a.edit("请输入手机号码").setText("13800000001")
        tap(a.text("登 录"))
        toast("请输入验证码")
        a.edit("请输入验证码").setText("123")
        tap(a.text("登 录"))
        toast("验证码无效")
        tap(a.text("密码登录"))
        tap(a.text("登 录"))
        toast("请输入密码")
        tap(a.text("忘记密码"))
        a.edit("请输入验证码").setText("123456")
        tap(a.text("下一步"))
        for (title in listOf("忘记密码", "账号密码登录", "手机号登录/注册")) {
            tap(a.text("返回"))
            a.text(title)
        }
        assertNull(shadowOf(a.application).nextStartedActivity)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val box = author(agree = false).views().filterIsInstance<CheckBox>().single()
        val urls = (box.text as Spanned).getSpans(0, box.text.length, ClickableSpan::class.java).map {
            it.onClick(box)
            started().also { i -> assertEquals(WebActivity::class.java.name, i.component!!.className) }.getStringExtra("url")
        }
        assertEquals(listOf("http://www.portal.example/xy/1.htm", "http://www.portal.example/xy/4.htm"), urls)
    }
}
