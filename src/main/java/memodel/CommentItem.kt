/*
 * Page model for the about page. It shows the app's version name from the package info and opens
 * the user agreement or the privacy policy in WebActivity on the two clicks.
 */
package memodel

import android.view.View
import app.base.PageViewModel
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.WebActivity
import util.AppContext

/** 关于我们 */
class CommentItem(activity: BaseActivity) : PageViewModel(activity) {

    val title = "当前版本：V" + AppContext.getPackageInfo().versionName

    init {
        titleText = "关于我们"
    }

    fun onTitleClick(view: View) {
        WebActivity.launch(activity!!, "http://www.portal.example/xy/1.htm", "用户使用协议")
    }

    fun onContentClick(view: View) {
        WebActivity.launch(activity!!, "http://www.portal.example/xy/4.htm", "隐私政策")
    }
}
