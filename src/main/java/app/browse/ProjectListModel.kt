/*
 * Drives a paged project list for one category, with score and time toggles that exclude each
 * other; each tap clears the other mode, flips its own and reloads. fetchData passes the category,
 * the next page and whichever ordering is 0 or 1. Each page is mapped to items that open the
 * project's detail screen.
 */
package app.browse

import android.view.View
import app.account.PagedListController
import app.api.getProjectList
import app.ui.item.ProjectItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.ProjectActivity
import com.selrevan.ycjy.bean.Category
import com.selrevan.ycjy.bean.Project

class ProjectListModel(activity: BaseActivity, private val category: Category) : PagedListController<ProjectItem>(activity) {

    var sortMode = -1
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    var filterMode = -1
        set(value) {
            field = value
            notifyPropertyChanged(72)
        }

    /**
     * Clearing sortMode to -1 first means only the score ordering is sent, never both.
     */
    fun onFilterClick(v: View) {
        sortMode = -1
        filterMode = if (filterMode == 1) 0 else 1
        resetPage()
        startLoading()
    }

    fun onSortClick(v: View) {
        filterMode = -1
        sortMode = if (sortMode == 1) 0 else 1
        resetPage()
        startLoading()
    }


    init {
        titleText = category.name ?: ""

        startLoading()
    }

    /**
     * The model is the receiver only for the request made while pageIndex is 0; every later page
     * passes null.
     */
    override fun fetchData() {
        (if (pageIndex == 0) this else null).getProjectList(
                category.id, page = ++pageIndex,

                sortOrderByScore = if (filterMode == 0 || filterMode == 1) filterMode else null,
                sortOrderByTime = if (sortMode == 0 || sortMode == 1) sortMode else null
        ) { page ->
            applyPage(page, ProjectItemMapper(this))
        }
    }

    class ProjectItemMapper(val model: ProjectListModel) : (Project) -> ProjectItem {
        override fun invoke(p: Project) = ProjectItem(p, R.layout.item_project_4, ProjectClickHandler(model, p))

        class ProjectClickHandler(val model: ProjectListModel, val project: Project) : (ProjectItem) -> Unit {
            override fun invoke(it: ProjectItem) {
                // activity!! throws if the model's activity is null when the item is clicked.
                ProjectActivity.start(model.activity!!, project)
            }
        }

    }

}
