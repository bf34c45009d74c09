package app.detail

import com.selrevan.ycjy.activity.detail.UserInfoActivity

/** Copies the opening screen's edit mode into the profile: only one's own profile shows "编辑资料". */
object ProfileBinder {
    fun bind(item: ProfileItem) {
        item.flag = (item.activity as? UserInfoActivity)?.isMe
    }
}
