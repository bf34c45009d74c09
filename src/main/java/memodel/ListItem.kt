package memodel

import android.view.View
import app.api.bindThirdParty
import app.api.unbindThirdParty
import app.base.PageViewModel
import cn.jiguang.share.android.api.AuthListener
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.model.AccessTokenInfo
import cn.jiguang.share.android.model.BaseResponseInfo
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.wechat.Wechat
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.bean.UserInfo
import util.AppContext

/**
 * 账号绑定: the first switch is QQ (login type 2), the second WeChat (type 1); the user's token
 * responses tell which are bound.
 */
class ListItem(activity: BaseActivity, user: UserInfo) : PageViewModel(activity), AuthListener {

    /**
     * Starts bound if any token response has type "2". A null tokenResponses counts as unbound.
     */
    var isLiked = user.tokenResponses?.any { it.type == "2" } == true
        private set(value) {
            field = value
            notifyPropertyChanged(83)
        }

    /**
     * Starts bound if any token response has type "1". A null tokenResponses counts as unbound.
     */
    var isNotified = user.tokenResponses?.any { it.type == "1" } == true
        private set(value) {
            field = value
            notifyPropertyChanged(60)
        }

    init {
        titleText = "账号绑定"
    }

    fun onUnlikeClick(view: View) {
        toggle(QQ.Name, 2, isLiked)
    }

    fun onLikeClick(view: View) {
        toggle(Wechat.Name, 1, isNotified)
    }

    private fun toggle(platform: String, type: Int, bound: Boolean) {
        // the switch keeps showing the bound state until the server has answered
        setBound(type, bound)
        // If the server call fails, the callback never runs and the switch keeps showing bound.
        if (bound) unbindThirdParty(type) { setBound(type, false) }
        else if (JShareInterface.isClientValid(platform)) JShareInterface.authorize(platform, this)
        else AppContext.toast(if (type == 1) "您还没有安装微信" else "您还没有安装QQ")
    }

    private fun setBound(type: Int, bound: Boolean) {
        // Any type other than 1 is stored in isLiked.
        if (type == 1) isNotified = bound else isLiked = bound
    }

    // action 1: authorization
    override fun onComplete(platform: Platform, action: Int, data: BaseResponseInfo) {
        // Other actions and other response types are ignored, so nothing is bound for them.
        if (action == 1 && data is AccessTokenInfo) {
            // Any platform other than WeChat maps to type 2.
            val type = if (platform.name == Wechat.Name) 1 else 2
            bindThirdParty(data.openid, type) { setBound(type, true) }
        }
    }

    override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable?) {
        // A failed or cancelled authorization only toasts and leaves the switch showing unbound.
        if (action == 1) AppContext.toast("授权失败")
    }

    override fun onCancel(platform: Platform, action: Int) {
        if (action == 1) AppContext.toast("取消授权")
    }
}
