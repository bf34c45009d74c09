/*
 * Walks the category tab's three sections: products, projects and enterprises. Each entry opens a
 * list screen, and the test compares what that screen shows with the lists the server returns for
 * the same filters. Texts on screen are reduced to those found in the server's list, so labels and
 * other texts do not affect the order being compared.
 */
package com.selrevan.ycjy.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ui.tab.CategoryFragment
import com.selrevan.base.view.GridRadioGroup
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.category.ProductActivity
import com.selrevan.ycjy.activity.category.ProjectActivity
import com.selrevan.ycjy.activity.category.TradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class CategoryTabTest : AppTestBase() {

    /** Starts [intent]'s screen: its first page shows the progress until the server answers. */
    private fun listScreen(type: Class<out Activity>, intent: Intent): View {
        // Counts dialogs before the build, so the one added by this screen's first load is the
        // only new one; once it hides, the first page has arrived.
        assertEquals(type.name, intent.component!!.className)
        val before = ShadowDialog.getShownDialogs().size
        val a = Robolectric.buildActivity(type, intent).setup().get()
        val progress = ShadowDialog.getShownDialogs().drop(before).single()
        waitFor { !progress.isShowing }
        return a.window.decorView
    }

    @Test
    fun categoriesOpenTheirProductProjectAndEnterpriseLists() {
        // Signs in and opens the main screen on the category tab.
        val a = main("13800000002", R.id.category)
        val root = fragment<CategoryFragment>(a).requireView()

        val products = listScreen(ProductActivity::class.java, tapOpens(root, "防水材料"))
        val all = page("/product/getProductList?secondaryCateId=6011", "storeName")
        // The names must appear in the same order as the server's list.
        waitFor { products.texts().filter { it in all } == all }
        assertTrue(products.texts().containsAll(page("/product/getProductList?secondaryCateId=6011", "price")))
        tapText(products, "最新")
        // Sorted by time; filtering by `all` still works when this list holds the same names in
        // another order.
        val latest = page("/product/getProductList?secondaryCateId=6011&sortOrderByTime=1", "storeName")
        waitFor { products.texts().filter { it in all } == latest }
        // the third-level tags, then the certified flag narrow the list
        tapText(products, "全部")
        tapText(products.tree().filterIsInstance<GridRadioGroup>().last(), "防水涂料") // the tag panel, over the list
        val tagged = page("/product/getProductList?secondaryCateId=6011&threeCateId=60112", "storeName")
        waitFor { products.texts().filter { it in all } == tagged }
        tapText(products, "只看认证")
        // Certified narrows the tag filter further; the query keeps both parameters.
        val certified = page("/product/getProductList?secondaryCateId=6011&threeCateId=60112&isAuthentication=1", "storeName")
        waitFor { products.texts().filter { it in all } == certified }

        // Switches the tab to its projects section, then opens a category.
        tapText(root, "项目")
        val projects = listScreen(ProjectActivity::class.java, tapOpens(root, "市政工程"))
        val titles = page("/project/getProjectList?cateId=101", "projectTitle")
        // isNotEmpty stops an empty list from passing trivially.
        waitFor { projects.texts().filter { it in titles } == titles && titles.isNotEmpty() }
        // the tapped order is the one marked
        tapText(projects, "评分")
        // The marked sort option shows this colour; the others do not.
        val marked = projects.context.getColor(R.color.color_yellow)
        waitFor { projects.find("评分").single().let { (it as TextView).currentTextColor == marked } }
        assertTrue(projects.find("时间").single().let { (it as TextView).currentTextColor != marked })

        tapText(root, "企业")
        val trades = listScreen(TradeActivity::class.java, tapOpens(root, "土木工程"))
        val companies = page("/queryEnterprisePage?industryCategory=9011", "enterpriseName")
        waitFor { trades.texts().filter { it in companies } == companies && companies.isNotEmpty() }

        // The search box opens QueryActivity.
        assertEquals(QueryActivity::class.java.name, tapOpens(root, "搜索产品、项目、企业").component!!.className)
    }
}
