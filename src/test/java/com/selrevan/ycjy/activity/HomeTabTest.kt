/*
 * Checks the home feed tabs: recommended, followed, hot and a tag. Each tab's article titles in
 * the fragment's model must equal the server's page for the same query. The followed tab also has
 * a row of followed users at its top, and the test ends by opening an article.
 */
package com.selrevan.ycjy.activity

import app.category.FocusUserItem
import app.ui.item.ArticleItem
import app.ui.tab.HomeFragment
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.activity.detail.ArticleActivity
import com.selrevan.ycjy.bean.Article
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeTabTest : AppTestBase() {

    /**
     * Keeps only article items, so rows such as the followed users' are skipped.
     */
    private fun titles(home: HomeFragment) = home.model.items.filterIsInstance<ArticleItem>().map { it.article.title }

    @Test
    fun feedShowsRecommendedFollowedHotAndTaggedArticlesAndOpensOne() {
        val a = main("13800000002")
        val home = fragment<HomeFragment>(a)
        val root = home.requireView()
        val recommended = page("/article/queryrecommendCollect?limit=20&page=1", "title")
        waitFor { titles(home) == recommended }

        tapText(root, "关注")
        val followed = page("/queryFocusUser").map { (it as Map<*, *>)["uid"].toString() }
        val collected = page("/article/queryCollect?limit=20&page=1", "title")
        waitFor { titles(home) == collected }
        // The first item holds the followed users in server order; its last entry is not a user
        // and is dropped.
        assertEquals(followed, (home.model.items[0] as FocusUserItem).items.dropLast(1).map { it.uid })

        tapText(root, "热门")
        val hot = page("/article/hot/list?limit=20&page=1", "title")
        waitFor { titles(home) == hot }

        tapText(root, "BIM")
        val tagged = page("/article/list/article?limit=20&page=1&tid=2", "title")
        waitFor { titles(home) == tagged }

        // The tapped article is passed to ArticleActivity as its extra.
        val opened = tapOpens(root, tagged[0])
        assertEquals(ArticleActivity::class.java.name, opened.component!!.className)
        assertEquals(tagged[0], (opened.getSerializableExtra("article") as Article).title)
    }
}
