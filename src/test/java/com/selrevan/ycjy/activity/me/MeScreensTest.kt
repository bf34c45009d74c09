/*
 * Robolectric tests for the account screens: they build each activity, tap rows found by their
 * visible text and check the screen started, the toast shown and the resulting account state.
 * Tests that change or delete an account sign up their own phone number, so they do not disturb
 * the shared logins.
 */
package com.selrevan.ycjy.activity.me

import android.provider.Settings
import android.widget.EditText
import android.widget.Switch
import app.api.user
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.activity.AuthorActivity
import com.selrevan.ycjy.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MeScreensTest : AppTestBase() {

    @Test
    fun settingsOpenTheirScreensAndLogOut() {
        login("13800000001")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.row("账号绑定"))
        started(AccountBindActivity::class.java)
        tap(settings.row("修改密码"))
        started(ChangePasswordActivity::class.java)
        tap(settings.row("注销账号"))
        started(AccountCancellationActivity::class.java)
        tap(settings.row("退出登录"))
        started(AuthorActivity::class.java)
        // Logging out must also clear the global user from app.api, not only return to
        // AuthorActivity.
        assertNull(user)
    }

    @Test
    fun accountBindBindsQqOnTheServer() {
        acceptPrivacy()
        login("13800000003")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.row("账号绑定"))
        // The switch is found by its label QQ and starts unchecked for this account. It should
        // read checked once the bind completes.
        val qq = open(started(AccountBindActivity::class.java)).text("QQ") as Switch
        assertFalse(qq.isChecked)
        qq.performClick()
        waitFor { qq.isChecked }

        // Reopening from settings builds a new AccountBindActivity, so a checked switch here shows
        // that the binding was kept. The second click is expected to unbind.
        tap(settings.row("账号绑定"))
        val again = open(started(AccountBindActivity::class.java)).text("QQ") as Switch
        assertTrue(again.isChecked)
        again.performClick()
        waitFor { !again.isChecked }
    }

    @Test
    fun changePasswordChecksTheFieldsThenResetsWithTheSmsCode() {
        signUp("13900000101")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // The phone is shown masked: 13900000101 becomes 139****0101, keeping the first three and
        // the last four digits.
        assertTrue(screen.shows("验证码将发送至 139****0101"))
        // The three EditTexts are taken in view order as code, new password and repeat. The
        // destructuring throws if fewer than three are found.
        val (code, password, again) = screen.window.decorView.views().filterIsInstance<EditText>()
        val send = screen.text("获取验证码")
        send.performClick()
        // Waits both for the server to hold a code for this number and for the button to stop
        // reading 获取验证码.
        waitFor { server.lastSmsCode("13900000101") != null && send.text != "获取验证码" }
        code.setText(server.lastSmsCode("13900000101"))
        password.setText("abcdefgh")
        again.setText("abcdefgh")
        tap(screen.row("确定"))
        // abcdefgh has no digit, so it fails the 8-20 character, letter-and-digit rule before the
        // two fields are compared.
        toast("8-20个字符，至少1个字母和1个数字")
        password.setText("newpass123")
        again.setText("newpass124")
        tap(screen.row("确定"))
        // newpass123 passes the rule but differs from newpass124, which gives the mismatch toast.
        toast("两次输入的密码不一致")
        again.setText("newpass123")
        tap(screen.row("确定"))
        waitFor { screen.isFinishing }
        toast("密码修改成功")
        // Clearing user and logging in again with the new password shows that the server stored
        // it.
        user = null
        login("13900000101", "newpass123")
    }

    @Test
    fun cancellationDeletesTheAccount() {
        val uid = signUp("13900000102").uid
        val screen = Robolectric.buildActivity(AccountCancellationActivity::class.java).setup().get()
        assertTrue(screen.window.decorView.texts().any { "139****0102" in it })
        tap(screen.row("申请注销"))
        started(AuthorActivity::class.java)
        toast("账号已注销")
        // Signing the same number up again is expected to give a different uid, which shows the
        // old account is gone.
        assertNotEquals(uid, signUp("13900000102").uid)
    }

    @Test
    fun aScreenNeedingThePhoneClosesWithoutOne() {
        // With no user there is no phone to send a code to, so the screen must finish during setup
        // and show a toast.
        user = null
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        assertTrue(screen.isFinishing)
        toast("您的预留的手机号码有误")
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreement() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertTrue(about.shows("关于我们"))
        assertTrue(about.shows("当前版本：V1.0"))
        tap(about.row("用户协议"))
        assertEquals("http://www.portal.example/xy/1.htm", started(WebActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun notificationsOfferTheSystemSettingsWhileOff() {
        val nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        // The shadow NotificationManager reports notifications off, which should make the 去设置 row
        // appear. Tapping it starts an intent with the app notification settings action.
        shadowOf(nm).setNotificationsEnabled(false)
        val screen = Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get()
        tap(screen.row("去设置"))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().action)
        shadowOf(nm).setNotificationsEnabled(true)
        // Once notifications are on again, a freshly built screen must not offer 去设置.
        assertFalse(Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get().shows("去设置"))
    }
}
