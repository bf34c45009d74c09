/*
 * Passes a UserInfo to AccountBindActivity under "user". The builder writes it into the launch
 * Intent, and the state helper reads it from there on first start. It is then saved to and
 * restored from the instance-state Bundle.
 */
package mebuilder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.ycjy.activity.me.AccountBindActivity
import com.selrevan.ycjy.bean.UserInfo

class AccountBindIntentBuilder(private val context: Context) {
    private var userInfo: UserInfo? = null

    fun setUserInfo(userInfo: UserInfo?): AccountBindIntentBuilder = apply { this.userInfo = userInfo }

    /**
     * setUserInfo accepts null, so the extra may be null and initState then sets user to null.
     */
    fun build(): Intent = Intent(context, AccountBindActivity::class.java).putExtra("user", userInfo)
}

/** Saves and restores the user of AccountBindActivity. */
@Suppress("DEPRECATION")
object AccountBindStateHelper {

    fun initState(activity: AccountBindActivity) {
        activity.user = activity.intent.getSerializableExtra("user") as UserInfo?
    }

    fun restoreState(activity: AccountBindActivity, savedInstanceState: Bundle) {
        activity.user = savedInstanceState.getSerializable("user") as UserInfo?
        activity.intent.putExtra("user", activity.user)
    }

    fun saveState(activity: AccountBindActivity, outState: Bundle) {
        outState.putSerializable("user", activity.user)
    }
}
