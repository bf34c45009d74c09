/*
 * Turns a share link into a detail screen and returns whether it handled the link, so the caller
 * can fall back to something else on false.
 */
package navigation

import android.net.Uri
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.detail.ArticleActivity
import com.selrevan.ycjy.activity.detail.ProductActivity
import com.selrevan.ycjy.activity.detail.ProjectActivity

/** Opens the page a share link names: promotioncenter://share/<page>?id=<id>. */
object UriNavigator {

    fun navigate(activity: BaseActivity, uri: Uri): Boolean {
        // Links with any other scheme or host, or with a missing or empty id, are rejected before
        // any screen starts.
        if (uri.scheme != "promotioncenter" || uri.host != "share") return false
        val id = uri.getQueryParameter("id")
        if (id.isNullOrEmpty()) return false
        when (uri.lastPathSegment) {
            "information" -> ArticleActivity.openArticle(activity, id)
            "meeting" -> ArticleActivity.openArticleByCid(activity, id)
            "product" -> ProductActivity.startById(activity, id)
            "project" -> ProjectActivity.startById(activity, id)
            else -> return false
        }
        return true
    }
}
