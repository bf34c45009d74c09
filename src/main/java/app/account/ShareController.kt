/*
 * Shares an image to WeChat, WeChat Moments or QQ through JShare and reports the outcome by toast
 * through its PlatActionListener callbacks. Each share action first checks that the target client
 * is installed, or else toasts a prompt to install it. It then takes the image path from the
 * hosting ShareActivity's getContentText and passes this object as the listener. One lazily
 * created params object serves all three actions, and only its image path is reset on each call.
 */
package app.account

import android.view.View
import app.base.PageViewModel
import util.AppContext
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.ShareActivity
import com.selrevan.ycjy.bean.ShareBean
import java.util.HashMap

class ShareController(activity: BaseActivity, bean: ShareBean) : PageViewModel(activity), PlatActionListener {
    val shareBean = bean
    private val imageList = bean.imgs?.split(",")
    /**
     * Splitting imgs on commas and using getOrNull makes a short list safe: "a,b" gives firstImage
     * "a", secondImage "b" and thirdImage "". A null imgs makes all three empty.
     */
    val firstImage = imageList?.getOrNull(0) ?: ""
    val secondImage = imageList?.getOrNull(1) ?: ""
    val thirdImage = imageList?.getOrNull(2) ?: ""
    val params by lazy {
        // share type for an image
        ShareParams().apply { setShareType(2) }
    }

    fun shareWechat(view: View) {
        val name = Wechat.Name
        if (JShareInterface.isClientValid(name)) {
            // The cast requires the hosting activity to be a ShareActivity, or this throws
            // ClassCastException.
            params.setImagePath((activity as ShareActivity).getContentText())
            JShareInterface.share(name, params, this)
        } else AppContext.toast("您还没有安装微信，请您安装后分享")
    }

    fun shareWechatMoments(view: View) {
        val name = WechatMoments.Name
        if (JShareInterface.isClientValid(name)) {
            params.setImagePath((activity as ShareActivity).getContentText())
            JShareInterface.share(name, params, this)
        } else AppContext.toast("您还没有安装微信，请您安装后分享")
    }

    override fun onCancel(platform: Platform?, action: Int) {
        AppContext.toast("取消分享")
    }

    override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
        AppContext.toast("分享成功")
    }

    override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable?) {
        AppContext.toast("分享失败")
    }

    fun onClose(view: View) {
        activity!!.finish()
    }

    fun shareQq(view: View) {
        val name = QQ.Name
        if (JShareInterface.isClientValid(name)) {
            params.setImagePath((activity as ShareActivity).getContentText())
            JShareInterface.share(name, params, this)
        } else AppContext.toast("您还没有安装QQ，请您安装后分享")
    }
}
