/*
 * Holds one user's fields for a BindingItem row and handles the row's clicks. Several read-only
 * properties return the same value under different names; cover and image, for example, both
 * return avatar. A follow click flips isFocused only inside the callback given to focusUser. The
 * setter then notifies binding id 31.
 */
package app.ui.item

import android.view.View
import app.api.focusUser
import app.api.getMsgTypeColor
import app.api.getRoleIcon
import app.api.user
import app.feed.ItemListAdapter
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.ListActivity
import com.selrevan.ycjy.activity.detail.UserInfoActivity
import com.selrevan.ycjy.model.FocusUserList

/**
 * A user card: avatar with role badge, name, a second line and the follow button.
 */
open class ArticleAuthorViewModel(
    activity: BaseActivity?,
    val uid: String?,
    val avatar: String?,
    val role: String?,
    val name: String?,
    val desc: String?,
    override val layoutRes: Int = R.layout.item_user
) : ItemListAdapter.BindingItem(activity) {

    var isFocused = false
        set(value) {
            field = value
            // data binding id of the follow state
            notifyPropertyChanged(31)
        }

    var isBorderOrBgOrPadding = false

    val followersInfo get() = desc
    /**
     * A null uid gives false, even when no user is logged in.
     */
    val isSelf get() = uid != null && uid == user?.uid
    val cover get() = avatar
    val image get() = avatar
    val title get() = name
    val coverTintColor = getMsgTypeColor(role)
    val color get() = coverTintColor
    val leftIcon = getRoleIcon(role)
    val iconDrawable get() = leftIcon

    fun isFollowed() = isFocused

    open fun onClick(view: View) {
        // Needs a non-null activity, which onUserClick also requires.
        UserInfoActivity.startForUser(activity!!, uid)
    }

    fun onAvatarClick(view: View) = onClick(view)

    fun onFollowClick(view: View) {
        // The target state is fixed before the request starts. The callback sets exactly that
        // value.
        val follow = !isFocused
        activity?.focusUser(uid, follow) { isFocused = follow }
    }

    fun onUserClick(view: View) {
        ListActivity.start(activity!!, FocusUserList::class.java)
    }
}
