package app.category

import android.view.View
import app.feed.ItemListAdapter
import app.ui.item.ArticleAuthorViewModel
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.UserFocusListArticlesActivity
import com.selrevan.ycjy.bean.UserInfo

/**
 * The strip of followed users above the followed feed; a user opens the articles of each followed
 * user from that user on, the last entry opens the whole follow list.
 */
class FocusUserItem(activity: BaseActivity, users: ArrayList<UserInfo>) : ItemListAdapter.BindingItem(activity) {
    override val layoutRes = R.layout.item_user_focus_list

    val items = ArrayList<ArticleAuthorViewModel>().apply {
        users.forEachIndexed { index, user ->
            val name = if (user.userRole == "20") user.realName else user.enterpriseName
            add(object : ArticleAuthorViewModel(activity, user.uid, user.avatar, user.userRole, name, null, R.layout.item_user_focus) {
                override fun onClick(view: View) {
                    UserFocusListArticlesActivity.start(activity, users, index)
                }
            })
        }
        add(ArticleAuthorViewModel(activity, null, null, null, "更多", null, R.layout.item_user_focus_more))
    }
}
