/*
 * Drives a multi-step login screen keyed by stage: 0 is SMS-code login, 1 is password login, 2
 * binds a phone after third-party sign-in, 3 checks a code for a password reset, and 4 sets the
 * new password. onNext checks the agreement flag and the phone, then runs the current stage's
 * validation and API call, routing through checkUserRoleAndRoute on success. QQ and Wechat sign-in
 * go through JShareInterface with this object as the AuthListener, and onComplete stores openId
 * and loginType for the stage 2 bind. Every bound property's setter notifies data binding so the
 * layout refreshes.
 */
package app.account

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.jiguang.share.android.api.AuthListener
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.model.AccessTokenInfo
import cn.jiguang.share.android.model.BaseResponseInfo
import cn.jiguang.share.android.model.UserInfo
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.wechat.Wechat
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.WebActivity
import app.api.bindThirdParty
import app.api.checkUserRoleAndRoute
import app.api.loginWithCaptcha
import app.api.loginWithPassword
import app.api.loginWithThirdParty
import app.api.resetPassword
import app.api.sendSmsCode
import app.base.PageViewModel
import util.AppContext
import util.PhoneUtil

// Data-binding property ids are passed as raw numbers.
class LoginPage(activity: BaseActivity) : PageViewModel(activity), AuthListener {

    var isSending = false
        set(value) {
            field = value
            notifyPropertyChanged(66)
        }

    var avatarUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }

    /**
     * Set in onComplete after third-party authorization, then read in stage 2 to bind that account
     * once the phone-code login succeeds.
     */
    private var openId: String? = null
    private var loginType: Int? = null

    var agreed = false
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    /**
     * Starts at -1 only until init assigns 0, so this setter runs at construction. Each change
     * also recomputes showBack and titleText and notifies two more ids so dependent bindings
     * refresh. For example, stage 0 hides back, while stage 2 shows back with the binding title.
     */
    var stage = -1
        set(value) {
            field = value
            notifyPropertyChanged(81)
            showBack = value != 0
            titleText = if (value == 2) "绑定账号" else ""
            notifyPropertyChanged(33)
            notifyPropertyChanged(10)
        }

    var phone = ""
        set(value) {
            field = value
            notifyPropertyChanged(52)
        }

    var password = ""
        set(value) {
            field = value
            notifyPropertyChanged(51)
        }

    var code = ""
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    /**
     * Counts down 60 seconds, ticking every 200 ms. For example, 42,850 ms left shows "42s". On
     * finish countdownText becomes empty, which onSmsCode treats as allowing another send.
     */
    private val codeTimer = object : CountDownTimer(60_000, 200) {
        override fun onFinish() {
            countdownText = ""
        }

        override fun onTick(millisUntilFinished: Long) {
            countdownText = "${millisUntilFinished / 1000}s"
        }
    }

    var countdownText = ""
        set(value) {
            field = value
            notifyPropertyChanged(77)
        }

    var nickname = ""
        set(value) {
            field = value
            notifyPropertyChanged(50)
        }

    /**
     * Stages 0 to 2 show the login label; stages 3 and 4 show the next-step label.
     */
    val buttonText
        get() = if (stage in 0..2) "登 录" else "下一步"

    val title
        get() = when (stage) {
            0 -> "手机号登录/注册"
            1 -> "账号密码登录"
            3 -> "忘记密码"
            4 -> "重新设置新密码"
            else -> ""
        }

    val agreementText: SpannedString

    /**
     * Builds the agreement line from plain text and two clickable spans, each opening its document
     * in WebActivity.
     */
    init {
        val builder = SpannableStringBuilder()
        builder.append("同意")
        builder.append("《用户协议》", UserAgreementSpan(activity), SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("和")
        builder.append("《隐私政策》", PrivacyPolicySpan(activity), SPAN_INCLUSIVE_EXCLUSIVE)
        agreementText = SpannedString(builder)
        // Assigned last, through the setter, so showBack and titleText are set for the initial
        // SMS-code view.
        stage = 0
    }

    override fun onBackClick(view: View) {
        activity!!.onBackPressed()
    }

    /**
     * Requires agreement and an installed QQ client. The result arrives later through onComplete,
     * onError or onCancel.
     */
    fun onQq(view: View) {
        if (!agreed) {
            AppContext.toast("您还没同意《用户协议》和《隐私政策》")
            return
        }
        if (JShareInterface.isClientValid(QQ.Name)) JShareInterface.authorize(QQ.Name, this)
        else AppContext.toast("您还没有安装QQ")
    }

    fun onWechat(view: View) {
        if (!agreed) {
            AppContext.toast("您还没同意《用户协议》和《隐私政策》")
            return
        }
        if (JShareInterface.isClientValid(Wechat.Name)) JShareInterface.authorize(Wechat.Name, this)
        else AppContext.toast("您还没有安装微信")
    }

    /**
     * The agreement and phone checks apply to every stage, including the password-reset stages.
     */
    fun onNext(view: View) {
        if (!agreed) {
            AppContext.toast("您还没同意《用户协议》和《隐私政策》")
            return
        }
        if (!validatePhone()) return
        when (stage) {
            // After a successful code login, code and countdownText are cleared before routing.
            0 -> if (validateCode()) loginWithCaptcha(phone, code) {
                code = ""
                countdownText = ""
                activity!!.checkUserRoleAndRoute()
            }
            1 -> if (validatePassword()) loginWithPassword(phone, password) {
                activity!!.checkUserRoleAndRoute()
            }
            // Logs in with the phone code, then binds the stored third-party account. If openId or
            // loginType is null, nothing further runs and no routing happens.
            2 -> if (validateCode()) loginWithCaptcha(phone, code) {
                openId?.let { openId ->
                    loginType?.let { loginType ->
                        bindThirdParty(openId, loginType) {
                            activity!!.checkUserRoleAndRoute()
                        }
                    }
                }
            }
            // Stage 3 only checks the code locally before moving on; the code is sent to
            // resetPassword in stage 4 together with the new password.
            3 -> if (validateCode()) stage = 4
            // After a successful reset the page switches to password login.
            4 -> if (validatePassword()) resetPassword(phone, password, code) {
                stage = 1
            }
        }
    }

    /**
     * Sends only while no countdown is showing. The callback fills code with the value the API
     * returns and starts the timer.
     */
    fun onSmsCode(view: View) {
        if (!validatePhone()) return
        if (countdownText.isEmpty()) sendSmsCode(phone) {
            code = it
            codeTimer.start()
        }
    }

    // action 1: authorization, action 8: user info request
    override fun onCancel(platform: Platform, action: Int) {
        if (action == 1) AppContext.toast("取消授权")
    }

    /**
     * For authorization results, Wechat maps to loginType 1 and any other platform to 2. The user
     * info request is fired alongside the login, and its result fills nickname and avatarUrl.
     */
    override fun onComplete(platform: Platform, action: Int, data: BaseResponseInfo) {
        if (action == 1) {
            if (data is AccessTokenInfo) {
                openId = data.openid
                loginType = if (platform.name == Wechat.Name) 1 else 2
                loginWithThirdParty(openId!!, loginType!!) {
                    // The expression is true for a null response, a null phone or an empty phone;
                    // each of these moves to stage 2 to bind a phone instead of routing.
                    if (it?.phone?.isEmpty() != false) stage = 2
                    else activity!!.checkUserRoleAndRoute()
                }
                JShareInterface.getUserInfo(platform.name, this)
            }
        } else if (action == 8) if (data is UserInfo) {
            nickname = data.name
            avatarUrl = data.imageUrl
        }
    }

    override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable?) {
        if (action == 1) AppContext.toast("授权失败")
    }

    /**
     * Accepts only codes of length 6 or 8; a 7-character code fails with an invalid-code toast.
     * Each failing branch toasts and then yields false through let.
     */
    fun validateCode(): Boolean {
        return if (code.isEmpty()) AppContext.toast("请输入验证码").let { false }
        else if (code.length == 8 || code.length == 6) true
        else AppContext.toast("验证码无效").let { false }
    }

    /**
     * In stage 1 any non-empty password passes. Other stages require 8 to 20 letters or digits
     * with at least one of each: "abc12345" passes, while "abcdefgh" fails.
     */
    fun validatePassword(): Boolean {
        return if (password.isEmpty()) AppContext.toast("请输入密码").let { false }
        else if (stage != 1 && !"^(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$".toRegex()
                .matches(password)
        ) AppContext.toast("8-20个字符，⾄少1个字母和1个数字").let { false }
        else true
    }

    /**
     * Rejects an empty phone first, then defers the format check to PhoneUtil.isValid.
     */
    fun validatePhone(): Boolean {
        return if (phone.isEmpty()) AppContext.toast("请输入手机号码").let { false }
        else if (!PhoneUtil.isValid(phone)) AppContext.toast("手机号码无效").let { false }
        else true
    }

    fun onClearPhone(view: View) {
        phone = ""
    }

    /**
     * Opens the user agreement page in WebActivity when tapped.
     */
    class UserAgreementSpan(private val activity: BaseActivity) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebActivity.launch(
                activity,
                "http://www.portal.example/xy/1.htm",
                "用户使用协议"
            )
        }

        // leaves the default link styling off
        override fun updateDrawState(ds: TextPaint) {}
    }

    class PrivacyPolicySpan(private val activity: BaseActivity) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebActivity.launch(activity, "http://www.portal.example/xy/4.htm", "隐私政策")
        }

        // leaves the default link styling off
        override fun updateDrawState(ds: TextPaint) {}
    }
}
