/*
 * Turns one Article into the ready-to-bind values for an article row, all computed once in the
 * constructor. The author header goes into an ArticleAuthorViewModel, and up to three image URLs
 * come from a comma-separated field. A click opens ArticleActivity for the same article.
 */
package app.ui.item

import android.view.View
import app.feed.ItemListAdapter
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.ArticleActivity
import com.selrevan.ycjy.bean.Article

class ArticleItem(activity :BaseActivity, val article: Article) : ItemListAdapter.BindingItem(activity){
    override val layoutRes = R.layout.item_article
    // data binding variable id of the item
    override val variableId = 38

    val highlighted: Boolean
    val info: ArticleAuthorViewModel
    val byline: String
    val image1: String
    val image2: String
    val image3: String

    init {
        // Only cid "1" or "5" is highlighted; any other value, null included, is not.
        highlighted = (article.cid == "1" || article.cid == "5")
        val uid = article.uid
        val avatar = article.publishIcon
        val companyRole = article.publishRole
        // publishRole "20" shows the author as the tag and leads the line with the enterprise
        // name. Any other role shows the enterprise name as the tag and a rating line with grade
        // and type. createTime is appended in both cases.
        val tag = if ("20" == article.publishRole) article.author else article.enterpriseName
        val content = (if ("20" == article.publishRole) "${article.enterpriseName}  " else "评级：${article.enterpriseGrade} ${article.enterpriseTypeValue} ")  +article.createTime

        info = ArticleAuthorViewModel(activity, uid, avatar, companyRole, tag , content).apply {
            val fucos = article.fucos
            // Only fucos == 1 counts as focused, and null counts as not focused.
            isFocused = fucos != null && fucos == 1
        }

        byline = article.author + "  " + article.createTime
        // "a.jpg,b.jpg" gives image1 "a.jpg", image2 "b.jpg" and image3 "". A null imageInput
        // leaves all three "".
        val images = article.imageInput?.split(",")
        image1 = images?.getOrNull(0) ?: ""
        image2 = images?.getOrNull(1) ?: ""
        image3 = images?.getOrNull(2) ?: ""
    }

    fun onClick(view: View){
        ArticleActivity.start(activity!!, article)
    }
}
