/*
 * Page model for changing the password. onSendCode asks the server for an SMS code and, on
 * success, starts a 60-second countdown shown on the send button. onSubmit checks the new
 * password's format, then that both entries match, and only then calls resetPassword with the code
 * and finishes the page on success.
 */
package memodel

import android.os.CountDownTimer
import android.view.View
import app.api.resetPassword
import app.api.sendSmsCode
import app.base.PageViewModel
import com.selrevan.mylibrary.BaseActivity
import util.AppContext

/** 修改密码: name is the SMS code, phone the new password, code the password typed again. */
class CommentViewModel(activity: BaseActivity, private val account: String) : PageViewModel(activity) {

    val title = "验证码将发送至 " + account.replaceRange(3, 7, "****")

    var name = ""
        set(value) {
            field = value
            // Each setter notifies the binding with its own fixed property id so the bound view
            // refreshes.
            notifyPropertyChanged(17)
        }

    var phone = ""
        set(value) {
            field = value
            notifyPropertyChanged(51)
        }

    var code = ""
        set(value) {
            field = value
            notifyPropertyChanged(61)
        }

    var isPhoneVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(66)
        }

    var isCodeVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(68)
        }

    var sendCodeText = ""
        set(value) {
            field = value
            notifyPropertyChanged(77)
        }

    /**
     * Ticks every 200 ms and shows whole seconds left, so 59,999 ms reads "59s". onFinish empties
     * the text to end the countdown.
     */
    private val codeTimer = object : CountDownTimer(60_000, 200) {
        override fun onFinish() {
            sendCodeText = ""
        }

        override fun onTick(millisUntilFinished: Long) {
            sendCodeText = "${millisUntilFinished / 1000}s"
        }
    }

    init {
        titleText = "修改密码"
    }

    fun onSendCode(view: View) {
        // An empty sendCodeText means no countdown is running, so taps during the countdown send
        // nothing. The timer starts only in the success callback.
        if (sendCodeText.isEmpty()) sendSmsCode(account) { codeTimer.start() }
    }

    fun onSubmit(view: View) {
        // The new password must be 8 to 20 letters or digits with at least one of each: "abcd1234"
        // passes, while "abcdefgh" and "abc12" fail.
        if (!"^(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$".toRegex().matches(phone)) {
            AppContext.toast("8-20个字符，至少1个字母和1个数字")
        } else if (phone != code) {
            AppContext.toast("两次输入的密码不一致")
        } else resetPassword(account, phone, name) {
            AppContext.toast("密码修改成功")
            activity!!.finish()
        }
    }
}
