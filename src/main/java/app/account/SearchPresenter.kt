/*
 * Backs a search page where type picks the query: 0 articles; 1 products, projects or enterprises
 * by the current tab; 2 courses; 3 projects and 4 enterprises. For 3 and 4, tapping a result
 * returns it to the caller. A search runs one request whose callback replaces items, notifies the
 * bound list and updates isEmpty. The property setters notify data binding, so views follow
 * keyword, isEmpty and tabIndex. Changing tabIndex only clears the list, and the new tab is not
 * searched until search runs again.
 */
package app.account

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.api.getCurriculumList
import app.api.getEnterprisePage
import app.api.getProductListByFilter
import app.api.getProjectList
import app.api.searchArticles
import app.base.PageViewModel
import app.category.CourseItem
import app.feed.ItemListAdapter
import app.ui.item.ArticleItem
import app.ui.item.EnterpriseItem
import app.ui.item.ProductItem
import app.ui.item.ProjectItem
import util.AppContext
import app.widget.TabModel
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.AddEnterpriseActivity
import com.selrevan.ycjy.activity.detail.ProductActivity
import com.selrevan.ycjy.activity.detail.ProjectActivity
import com.selrevan.ycjy.activity.detail.UserInfoActivity
import com.selrevan.ycjy.bean.Page

class SearchPresenter(activity: BaseActivity, val type: Int) : PageViewModel(activity) {
    val hint = when (type) {
        4 -> "请输入企业名称"
        3 -> "请输入项目名"
        else -> "搜索关键字"
    }
    var keyword = ""
        set(value) {
            field = value
            // Each setter notifies after storing the value, so bound views read the new value.
            notifyPropertyChanged(40)
        }
    var isEmpty = false
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }
    val items = arrayListOf<ItemListAdapter.BindingItem>()
    val tabs = TabModel(activity, listOf("产品", "项目", "行业"))
    var tabIndex = 0
        set(value) {
            field = value
            notifyPropertyChanged(63)
            // Clearing before notifying removes the previous tab's results at once instead of
            // leaving them under the new tab.
            items.clear()
            notifyPropertyChanged(39)
        }

    fun onKey(v: View, i: Int, event: KeyEvent): Boolean {
        // Only the key-up of Enter triggers a search, so one press searches once; other keys
        // return false and are left to the view.
        if (i == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            search(v)
            return true
        }
        return false
    }

    fun search(view: View) {
        AppContext.hideKeyboard(activity!!)
        // An empty keyword does not search and acts like the back button instead.
        if (keyword.isNotEmpty()) {
            when (type) {
                0 -> {
                    // The article branch fills the list inline, in the same way fillList does:
                    // clear, add each entry, notify, then set isEmpty.
                    searchArticles(keyword) { page ->
                        items.clear()
                        page.list?.forEach {
                            items.add(ArticleItem(activity!!, it))
                        }
                        notifyPropertyChanged(39)
                        isEmpty = items.isEmpty()
                    }
                }
                1 -> {
                    when (tabIndex) {
                        0 -> {
                            getProductListByFilter(0, null, searchKey = keyword) {
                                fillList(it) { product ->
                                    ProductItem(product, R.layout.item_product_1) {
                                        ProductActivity.start(activity!!, product)
                                    }
                                }
                            }
                        }
                        1 -> {
                            getProjectList(type = 0, keyword = keyword) {
                                fillList(it) { project ->
                                    ProjectItem(project, R.layout.item_project_1) {
                                        ProjectActivity.start(activity!!, project)
                                    }
                                }
                            }
                        }
                        2 -> {
                            getEnterprisePage(0, searchKey = keyword) {
                                fillList(it) { enterprise ->
                                    EnterpriseItem(enterprise) {
                                        UserInfoActivity.startForUser(activity!!, enterprise.uid)
                                    }
                                }
                            }
                        }
                    }
                }
                2 -> {
                    getCurriculumList(0, arrayListOf(), null, keyword) {
                        fillList(it) {
                            CourseItem(activity!!, it)
                        }
                    }
                }
                // Type 3 tapping a project returns it as the "data" extra with RESULT_OK and
                // closes the page, so the page works as a picker for the starting activity.
                3 -> {
                    getProjectList(type = 0, keyword = keyword) {
                        fillList(it) { project ->
                            ProjectItem(project) {
                                activity!!.setResult(Activity.RESULT_OK, Intent().putExtra("data", project))
                                activity!!.finish()
                            }
                        }
                    }
                }
                // Type 4 works like type 3, returning the chosen enterprise under the same "data"
                // key.
                4 -> {
                    getEnterprisePage(0, searchKey = keyword) {
                        fillList(it) { enterprise ->
                            EnterpriseItem(enterprise) {
                                activity!!.setResult(Activity.RESULT_OK, Intent().putExtra("data", enterprise))
                                activity!!.finish()
                            }
                        }
                    }
                }
            }
        } else onBackClick(view)
    }

    fun addEnterprise(v: View) {
        // The current keyword is handed to AddEnterpriseActivity, so it may be empty when nothing
        // has been typed.
        AddEnterpriseActivity.start(activity!!, keyword)
    }

    /**
     * Results always replace the list rather than appending. A null page or a null list leaves
     * items empty, so isEmpty becomes true, for example when a request yields no page.
     */
    private fun <T, R : ItemListAdapter.BindingItem> fillList(page: Page<T>?, transform: (T) -> R) {
        items.clear()
        page?.list?.forEach {
            items.add(transform(it))
        }
        notifyPropertyChanged(39)
        isEmpty = items.isEmpty()
    }
}
