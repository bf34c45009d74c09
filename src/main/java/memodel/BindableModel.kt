/*
 * Page model for cancelling the account. Its content shows the phone number partly masked. A click
 * asks the server to cancel the account, then toasts and restarts through AuthorActivity.
 */
package memodel

import android.view.View
import app.api.cancelAccount
import app.base.PageViewModel
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.AuthorActivity
import util.AppContext

/** 注销账号 */
class BindableModel(activity: BaseActivity, phone: String) : PageViewModel(activity) {

    /**
     * replaceRange swaps indices 3 to 6, so "13812345678" becomes "138****5678".
     */
    val content = "申请注销后，手机号 ${phone.replaceRange(3, 7, "****")} 对应的账号将被删除，" +
            "账号的资料、关注、收藏等信息将一并清除且无法恢复。\n\n注销后如需使用，请重新注册。"

    init {
        titleText = "注销账号"
    }

    fun onClick(view: View) {
        cancelAccount {
            AppContext.toast("账号已注销")
            AuthorActivity.restart()
        }
    }
}
