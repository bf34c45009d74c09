/*
 * Page model behind SettingActivity. Three click handlers each start one account screen on the
 * page's activity, and the card click logs out.
 */
package memodel

import android.view.View
import app.api.logout
import app.base.PageViewModel
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.me.AccountBindActivity
import com.selrevan.ycjy.activity.me.AccountCancellationActivity
import com.selrevan.ycjy.activity.me.ChangePasswordActivity

/** 设置: account binding, password, cancellation, log out */
class CommentItem2(activity: BaseActivity) : PageViewModel(activity) {

    init {
        titleText = "设置"
    }

    fun onFirstActionClick(view: View) {
        AccountBindActivity.start(activity!!)
    }

    fun onSecondActionClick(view: View) {
        ChangePasswordActivity.start(activity!!)
    }

    fun onThirdActionClick(view: View) {
        AccountCancellationActivity.start(activity!!)
    }

    fun onCardClick(view: View) {
        // Unlike the handlers above, logging out is called without the activity.
        logout()
    }
}
