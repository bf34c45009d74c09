/*
 * Passes a UserInfo and an edit-mode flag to UserInfoActivity under "info" and "isMe". The builder
 * writes both into the launch Intent. The state helper reads them from it on first start, then
 * saves them to and restores them from the instance-state Bundle.
 */
package detailbuilder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.ycjy.activity.detail.UserInfoActivity
import com.selrevan.ycjy.bean.UserInfo

class UserInfoIntentBuilder(private val context: Context) {
    private var info: UserInfo? = null
    private var isMe: Boolean? = null

    fun setUserInfo(info: UserInfo) = apply { this.info = info }

    fun setEditMode(isMe: Boolean) = apply { this.isMe = isMe }

    /**
     * isMe goes in as a nullable Serializable, so if setEditMode was never called, initState reads
     * back null rather than false.
     */
    fun build() = Intent(context, UserInfoActivity::class.java).putExtra("info", info).putExtra("isMe", isMe)
}

object UserInfoStateHelper {
    fun initState(activity: UserInfoActivity) {
        activity.info = activity.intent.getSerializableExtra("info") as UserInfo?
        activity.isMe = activity.intent.getSerializableExtra("isMe") as Boolean?
    }

    fun restoreState(activity: UserInfoActivity, state: Bundle) {
        activity.info = state.getSerializable("info") as UserInfo?
        activity.isMe = state.getSerializable("isMe") as Boolean?
    }

    fun saveState(activity: UserInfoActivity, state: Bundle) {
        state.putSerializable("info", activity.info)
        state.putSerializable("isMe", activity.isMe)
    }
}
