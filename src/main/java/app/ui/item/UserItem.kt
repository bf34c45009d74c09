/*
 * Builds a user row whose name, detail and icon depend on userRole. It also shows a score, and a
 * click opens UserInfoActivity for the user's uid.
 */
package app.ui.item

import android.view.View
import app.api.getMsgTypeColor
import app.api.getRoleIcon
import app.feed.ItemListAdapter
import util.orDefault
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.UserInfoActivity
import com.selrevan.ycjy.bean.UserInfo

class UserItem(activity :BaseActivity,val user: UserInfo) : ItemListAdapter.BindingItem(activity) {
    override val layoutRes =  R.layout.item_project_user
    // data binding variable id of the item
    override val variableId =  38
    val role = user.userRole
    val roleIcon = getRoleIcon(role)
    /**
     * The role string is what selects this colour, even though the helper is named for message
     * types.
     */
    val roleColor = getMsgTypeColor(role)
    /**
     * Role "20" shows the person's real name; every other role shows the enterprise name.
     */
    val name = if(role == "20")user.realName else user.enterpriseName
    /**
     * Role "10" shows enterprise type, role "20" joins enterprise name and certification text, and
     * any other role shows certification text alone.
     */
    val detail = when {
        role == "10" -> user.enterpriseTypeValue.orDefault("暂无")
        role == "20" -> user.enterpriseName + " " + user.certificationText
        else -> user.certificationText.orDefault("暂无")
    }
    /**
     * The score shows only when scoreStatus is 3, and any other status reads as unscored.
     */
    val scoreText = if (user.scoreStatus == 3) user.score.orDefault("未评分") else "未评分"



    fun onClick(view: View) {
        UserInfoActivity.startForUser(activity!!, user.uid)
    }
}
