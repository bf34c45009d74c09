/*
 * Shows an article's detail. Callers go through start, which fetches a full article over the
 * network and only then launches this screen with it. onCreate reads that article via
 * ArticleStateSaver, closes if there is none, and binds an ArticleDetail.
 */
package com.selrevan.ycjy.activity.detail

import android.os.Bundle
import app.api.getArticleDetail
import app.api.getMeetingInfo
import app.binding2.ActivityBaseBinding
import util.BindingInflater
import app.detail.ArticleDetail
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Article
import detailnav.ArticleIntentBuilder
import detailnav.ArticleStateSaver

/**
 * 新闻详情
 */
class ArticleActivity : BaseActivity() {

    var article: Article? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            ArticleStateSaver.restore(this, savedInstanceState)
        else
            ArticleStateSaver.init(this)
        super.onCreate(savedInstanceState)

        if (article == null) {
            finish()
            return
        }
        val binding = BindingInflater.inflate<ActivityBaseBinding>(this, R.layout.activity_article_detail)
        binding.setData(ArticleDetail(this, article!!))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ArticleStateSaver.save(this, outState)
        super.onSaveInstanceState(outState)
    }

    companion object {

        /**
         * Either test sends the article to the meeting request, so an article with articleType 5
         * and cid "1" still counts as a meeting. A null id is sent as an empty string.
         */
        fun start(activity: BaseActivity, article: Article) {
            //5-会议
            if (article.articleType == 5 || article.cid == "5") {
                openArticleByCid(activity, article.id ?: "")
            } else {
                openArticle(activity, article.id ?: "")
            }
        }

        fun openArticle(activity: BaseActivity, id: String) {
            // The intent is built inside the callback, so nothing opens until the detail request
            // delivers its result.
            activity.getArticleDetail(id) {
                val intent = ArticleIntentBuilder(activity)
                        .withArticle(it)
                        .build()
                activity.startActivity(intent)
            }
        }

        fun openArticleByCid(activity: BaseActivity, id: String) {
            activity.getMeetingInfo(id) {
                // Setting cid to "5" on the fetched item lets start route it to the meeting
                // request again, even when its articleType is not 5.
                it.cid = "5"
                val intent = ArticleIntentBuilder(activity)
                        .withArticle(it)
                        .build()
                activity.startActivity(intent)
            }
        }
    }
}
