/*
 * Fills a list screen with focused users each time the lifecycle starts: onStart fetches them,
 * then replaceItems maps each entry to an ArticleAuthorViewModel whose two text lines depend on
 * the role code.
 */
package com.selrevan.ycjy.model

import androidx.lifecycle.LifecycleOwner
import app.api.getFocusUsers
import app.ui.item.ArticleAuthorViewModel
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.ListActivity

class FocusUserList(activity: BaseActivity) : ListActivity.ListViewModel(activity) {
    init {
        helper.titleText = "我的关注"
    }

    override fun onStart(owner: LifecycleOwner) {
        activity.getFocusUsers {
            replaceItems(it.list) {
                // The second line of an item depends on the user's role code
                val (enterpriseName, enterpriseGrade) = if (it.userRole == "10")
                    // Role "10" shows grade and type; null parts become empty strings.
                    it.enterpriseName to "评级：${it.enterpriseGrade ?: ""} ${it.enterpriseTypeValue ?: ""}"
                else if (it.userRole == "20")
                    it.realName to "${it.certificationText} ${it.enterpriseName ?: ""}"
                else
                    it.enterpriseName to it.certificationText
                // The id falls back to uid when fuid is null.
                ArticleAuthorViewModel(
                    activity, it.fuid ?: it.uid, it.avatar, it.userRole, enterpriseName,
                    enterpriseGrade, R.layout.item_user_by_my_focus
                ).apply {
                    isBorderOrBgOrPadding = true
                    // Only fucos equal to 1 marks the item as focused; null or other values leave
                    // it unfocused.
                    isFocused = it.fucos == 1
                }
            }
        }
    }
}
