/*
 * Passes an Article to ArticleActivity under "article". The builder puts it into the launch
 * Intent. ArticleStateSaver reads it from there in init, saves it in save and reads it back in
 * restore after recreation.
 */
package detailnav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.ycjy.activity.detail.ArticleActivity
import com.selrevan.ycjy.bean.Article

class ArticleIntentBuilder(private val context: Context) {
    private var article: Article? = null

    fun withArticle(article: Article) = apply { this.article = article }

    /**
     * Without withArticle the extra is null, and init leaves article null.
     */
    fun build() = Intent(context, ArticleActivity::class.java).putExtra("article", article)
}

object ArticleStateSaver {
    fun init(activity: ArticleActivity) {
        activity.article = activity.intent.getSerializableExtra("article") as Article?
    }

    fun restore(activity: ArticleActivity, state: Bundle) {
        activity.article = state.getSerializable("article") as Article?
    }

    fun save(activity: ArticleActivity, state: Bundle) {
        state.putSerializable("article", activity.article)
    }
}
