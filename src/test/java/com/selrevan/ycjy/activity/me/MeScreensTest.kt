package com.selrevan.ycjy.activity.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import app.api.getUserTags
import app.api.initThirdPartySdk
import app.api.loginWithCaptcha
import app.api.loginWithPassword
import app.api.sendSmsCode
import app.api.user
import app.base.ProgressDialogHost
import app.dialog.DialogStyle
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.activity.AuthorActivity
import com.selrevan.ycjy.activity.MainActivity
import com.selrevan.ycjy.activity.UserTagsActivity
import com.selrevan.ycjy.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.Prefs
import java.time.Duration

private val noDialog = object : ProgressDialogHost {
    override fun showProgressDialog(msg: String, style: DialogStyle?, cancelable: Boolean) {}
    override fun dismissProgressDialog(msg: String?) {}
}

/** What the privacy tip's agree does: the third-party SDKs start. */
internal fun acceptPrivacy() {
    Prefs.setFlag("init", false)
    initThirdPartySdk()
}

internal fun AppTestBase.loginAs(phone: String, password: String = "abc12345") {
    noDialog.loginWithPassword(phone, password) {}
    waitFor { user?.phone == phone }
}

/** Signs up a new account by SMS code: tests that change or delete an account use their own. */
internal fun AppTestBase.signUp(phone: String) {
    var sent = false
    noDialog.sendSmsCode(phone) { sent = true }
    waitFor { sent }
    var done = false
    noDialog.loginWithCaptcha(phone, AppTestBase.server.lastSmsCode(phone)) { done = true }
    waitFor { done }
}

internal fun View.all(): Sequence<View> =
    sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

internal fun Activity.view(text: String): TextView =
    window.decorView.all().filterIsInstance<TextView>().first { it.text.toString() == text }

/** Clicks the view showing [text], or the nearest parent that takes the click, past the app's double-click guard. */
internal fun Activity.tap(text: String) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    var v: View = view(text)
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

internal fun toast(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowToast.getTextOfLatestToast()
}

internal fun AppTestBase.started(cls: Class<*>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var found: Intent? = null
    waitFor { found = generateSequence { app.nextStartedActivity }.find { it.component?.className == cls.name }; found != null }
    return found!!
}

class MeScreensTest : AppTestBase() {

    @Test
    fun settingsOpenTheirScreensAndLogOut() {
        loginAs("13800000001")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.tap("账号绑定")
        started(AccountBindActivity::class.java)
        settings.tap("修改密码")
        started(ChangePasswordActivity::class.java)
        settings.tap("注销账号")
        started(AccountCancellationActivity::class.java)
        settings.tap("退出登录")
        started(AuthorActivity::class.java)
        assertEquals(null, user)
    }

    @Test
    fun accountBindBindsQqOnTheServer() {
        acceptPrivacy()
        loginAs("13800000003")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.tap("账号绑定")
        val bind = Robolectric.buildActivity(AccountBindActivity::class.java, started(AccountBindActivity::class.java)).setup().get()
        val qq = bind.view("QQ") as Switch
        assertEquals(false, qq.isChecked)
        qq.performClick()
        waitFor { (bind.view("QQ") as Switch).isChecked }

        settings.tap("账号绑定")
        val again = Robolectric.buildActivity(AccountBindActivity::class.java, started(AccountBindActivity::class.java)).setup().get()
        assertTrue((again.view("QQ") as Switch).isChecked)
        again.view("QQ").performClick()
        waitFor { !(again.view("QQ") as Switch).isChecked }
    }

    @Test
    fun changePasswordChecksTheFieldsThenResetsWithTheSmsCode() {
        signUp("13900000101")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        assertEquals("验证码将发送至 139****0101", screen.view("验证码将发送至 139****0101").text)
        val (code, password, again) = screen.window.decorView.all().filterIsInstance<EditText>().toList()
        val send = screen.view("获取验证码")
        send.performClick()
        waitFor { server.lastSmsCode("13900000101") != null && send.text != "获取验证码" }
        code.setText(server.lastSmsCode("13900000101"))
        password.setText("abcdefgh")
        screen.tap("确定")
        assertEquals("8-20个字符，至少1个字母和1个数字", toast())
        password.setText("newpass123")
        again.setText("newpass124")
        screen.tap("确定")
        assertEquals("两次输入的密码不一致", toast())
        again.setText("newpass123")
        screen.tap("确定")
        waitFor { screen.isFinishing }
        assertEquals("密码修改成功", toast())
        user = null
        loginAs("13900000101", "newpass123")
    }

    @Test
    fun cancellationDeletesTheAccount() {
        signUp("13900000102")
        val uid = user!!.uid
        val screen = Robolectric.buildActivity(AccountCancellationActivity::class.java).setup().get()
        assertTrue(screen.view("注销账号").text.isNotEmpty())
        screen.window.decorView.all().filterIsInstance<TextView>().first { it.text.contains("139****0102") }
        screen.tap("申请注销")
        started(AuthorActivity::class.java)
        assertEquals("账号已注销", toast())
        signUp("13900000102")
        assertNotEquals(uid, user!!.uid)
    }

    @Test
    fun aScreenNeedingThePhoneClosesWithoutOne() {
        user = null
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        assertTrue(screen.isFinishing)
        assertEquals("您的预留的手机号码有误", toast())
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreement() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.view("当前版本：V1.0")
        about.tap("用户协议")
        assertTrue(started(WebActivity::class.java).extras!!.keySet().any { it.isNotEmpty() })
    }

    @Test
    fun notificationsOfferTheSystemSettingsWhileOff() {
        val nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        shadowOf(nm).setNotificationsEnabled(false)
        val screen = Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get()
        screen.tap("去设置")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.nextStartedActivity.action)
        shadowOf(nm).setNotificationsEnabled(true)
        Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get().let { on ->
            assertTrue(on.window.decorView.all().filterIsInstance<TextView>().none { it.text == "去设置" })
        }
    }

    @Test
    fun userTagsMoveATagToMineAndSaveThem() {
        signUp("13900000103")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        UserTagsActivity.launch(main)
        val tags = Robolectric.buildActivity(UserTagsActivity::class.java, started(UserTagsActivity::class.java)).setup().get()
        tags.tap("BIM")
        tags.tap("智慧工地")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        (tags.view("BIM").parent as ViewGroup).getChildAt(1).performClick() // its delete icon
        tags.tap("确定")
        waitFor { tags.isFinishing }
        var saved: List<String?>? = null
        getUserTags(null) { list -> saved = list.map { it.tagName } }
        waitFor { saved != null }
        assertEquals(listOf("智慧工地"), saved)
    }
}
