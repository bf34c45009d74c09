/*
 * Backs an audit status screen whose message depends on needResubmit. Back defers to the
 * activity's back handling, and the right action opens the profile screen through
 * UserPerfectActivity.openProfile.
 */
package app.account

import android.view.View
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.UserPerfectActivity
import app.base.PageViewModel

class AuditStatusPage(activity: BaseActivity, val needResubmit: Boolean) : PageViewModel(activity) {

    val failTitle = "信息审核失败"
    val failMessage =
        if (needResubmit) "资料有误请重新提交" else "信息审核中，请耐心等待，审核结果会推送通知和短信通知..."

    override fun onBackClick(view: View) {
        activity!!.onBackPressed()
    }

    override fun onRightClick(view: View) {
        UserPerfectActivity.openProfile(activity!!)
    }

    init {
        titleText = "信息审核"
    }
}
