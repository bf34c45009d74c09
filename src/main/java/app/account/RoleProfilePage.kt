/*
 * Collects a name and ID card number for a role. The right action submits them through userAuth
 * and, on success, opens UserPerfectActivity with roleId and finishes this activity.
 */
package app.account

import android.view.View
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.UserPerfectActivity
import app.api.userAuth
import app.base.PageViewModel

// Data-binding property ids are passed as raw numbers.
class RoleProfilePage(activity: BaseActivity, private val roleId: String) : PageViewModel(activity) {
    /**
     * Each setter notifies data binding so bound inputs stay in sync.
     */
    var name = ""
        set(value) {
            field = value
            notifyPropertyChanged(48)
        }

    var idCard = ""
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }

    override fun onBackClick(view: View) {
        activity!!.onBackPressed()
    }

    override fun onRightClick(view: View) {
        userAuth(name, idCard) {
            UserPerfectActivity.startWithRole(activity!!, roleId)
            activity!!.finish()
        }
    }
}
