/*
 * Drives the login screen through password, SMS and QQ sign-in, password reset, field checks and
 * the agreement links, each starting from a fresh login activity opened by author(). Each test
 * types into fields found by their hint text, taps rows by their label and then checks the toast
 * shown, the next activity started and the user that Prefs and the server now hold. Phones from
 * newPhone() are for accounts that do not exist yet, while fixed numbers such as 13800000006 are
 * for accounts already on the server.
 */
package com.selrevan.ycjy.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import com.alibaba.fastjson.JSONObject
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.bean.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import util.Prefs

class LoginTest : AppTestBase() {
    @Test
    fun passwordLoginStoresTheSessionAndOpensMain() {
        val a = author()
        tap(a.row("密码登录"))
        a.edit("请输入手机号码").setText("13800000006")
        val password = a.edit("请输入密码")
        // The enabled state is read before any typing, so the final assertion reports on the box
        // as the screen first offered it.
        val typable = password.isEnabled
        password.setText("abc12345")
        tap(a.row("登 录"))
        started(MainActivity::class.java)
        // The uid kept in Prefs after login must be one the server can look up, and that lookup
        // must answer with uid 1006 for this phone.
        assertEquals("1006", (data("/lookUserInfo?uid=${Prefs.getObject(User::class.java)!!.uid}") as JSONObject).getString("uid"))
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
        // The typed code always differs from the real one: if the real code is "000000" the test
        // types "111111", otherwise it types "000000".
        code.setText(if (right == "000000") "111111" else "000000")
        tap(a.row("登 录"))
        toast("验证码错误或已过期")
        // A refused code must leave the user on this screen, so no activity may have been started.
        assertNull(shadowOf(a.application).nextStartedActivity)
        // 61 seconds outlasts the "60s" countdown on the send button, which must then read its
        // idle label again and be tappable.
        idleFor(61_000)
        assertEquals("获取验证码", send.text.toString())
        assertTrue(send.isEnabled)
        code.setText(right)
        tap(a.row("登 录"))
        started(RoleListActivity::class.java)
        assertEquals(phone, Prefs.getObject(User::class.java)!!.phone)
    }

    @Test
    fun qqLoginBindsAPhoneOnceThenLogsInDirectly() {
        acceptPrivacy()
        val a = author()
        tap(a.row("QQ"))
        // The QQ sign-in completes asynchronously, so the test waits for the "QQ用户" name before it
        // asks for the SMS code that binds a phone.
        waitFor { a.window.decorView.texts().any { it.startsWith("QQ用户") } }
        val phone = newPhone()
        a.smsCode(phone)
        tap(a.row("登 录"))
        started(RoleListActivity::class.java)
        // A second login screen signs in with QQ again and must go straight to the role list, with
        // no SMS step, because the phone is now bound.
        val b = author()
        tap(b.row("QQ"))
        started(RoleListActivity::class.java)
        assertEquals(phone, Prefs.getObject(User::class.java)!!.phone)
    }

    @Test
    fun resetPasswordThenLogInWithIt() {
        val phone = newPhone()
        signUp(phone)
        val a = author()
        tap(a.row("密码登录"))
        tap(a.row("忘记密码"))
        a.smsCode(phone)
        tap(a.row("下一步"))
        assertTrue(a.shows("重新设置新密码"))
        val password = a.edit("请输入密码")
        password.setText("abcdefgh")
        tap(a.row("下一步"))
        // "abcdefgh" has no digit, so the reset screen refuses it with the letter-and-digit rule;
        // "new12345" has both and is accepted.
        toast("8-20个字符，⾄少1个字母和1个数字")
        password.setText("new12345")
        tap(a.row("下一步"))
        waitFor { a.shows("账号密码登录") }
        a.edit("请输入手机号码").setText(phone)
        a.edit("请输入密码").setText("new12345")
        tap(a.row("登 录"))
        started(RoleListActivity::class.java)
    }

    @Test
    fun fieldChecksAndBackSteps() {
        // With agree = false the agreement box starts unchecked, so the first login attempt is
        // stopped before any field is checked.
        val a = author(agree = false)
        a.edit("请输入手机号码").setText("13800000001")
        tap(a.row("登 录"))
        toast("您还没同意《用户协议》和《隐私政策》")
        tap(a.window.decorView.views().filterIsInstance<CheckBox>().single())
        // Clearing the phone field makes the next code request fail on an empty phone rather than
        // on a wrong one.
        tap(a.row("清除"))
        tap(a.row("获取验证码"))
        toast("请输入手机号码")
        // Seven digits are too few for a phone number, so the code request is refused as invalid.
        a.edit("请输入手机号码").setText("1380000")
        tap(a.row("获取验证码"))
        toast("手机号码无效")
        a.edit("请输入手机号码").setText("13800000001")
        tap(a.row("登 录"))
        toast("请输入验证码")
        a.edit("请输入验证码").setText("123")
        tap(a.row("登 录"))
        toast("验证码无效")
        tap(a.row("密码登录"))
        tap(a.row("登 录"))
        toast("请输入密码")
        tap(a.row("忘记密码"))
        a.edit("请输入验证码").setText("123456")
        tap(a.row("下一步"))
        // Each 返回 steps back one page inside the same activity, showing these titles in turn, so
        // no new activity is ever started.
        for (title in listOf("忘记密码", "账号密码登录", "手机号登录/注册")) {
            tap(a.row("返回"))
            assertTrue(a.shows(title))
        }
        assertNull(shadowOf(a.application).nextStartedActivity)
        // Once the first page is shown, the system back finishes the activity.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val box = author(agree = false).window.decorView.views().filterIsInstance<CheckBox>().single()
        // Each clickable span in the checkbox text is clicked in the order getSpans returns them,
        // and the url extra is read from the WebActivity it starts.
        val urls = (box.text as Spanned).getSpans(0, box.text.length, ClickableSpan::class.java).map {
            it.onClick(box)
            started(WebActivity::class.java).getStringExtra("url")
        }
        assertEquals(listOf("http://www.portal.example/xy/1.htm", "http://www.portal.example/xy/4.htm"), urls)
    }
}
