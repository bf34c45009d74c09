/*
 * Drives a paged list of enterprises for one category, with two orderings that the view toggles
 * and that exclude each other. Each toggle clears the other mode, flips its own and reloads.
 * fetchData then requests the next page and hands it to applyPage, which maps every enterprise to
 * an item whose click opens that user's profile.
 */
package app.browse

import android.view.View
import app.account.PagedListController
import app.api.getEnterprisePage
import app.ui.item.EnterpriseItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.detail.UserInfoActivity
import com.selrevan.ycjy.bean.Category
import com.selrevan.ycjy.bean.Enterprise

class EnterpriseListModel(activity: BaseActivity, private val category: Category) : PagedListController<EnterpriseItem>(activity) {

    /**
     * A value of -1 means no time ordering, and fetchData sends null for it; only 0 or 1 are
     * passed on.
     */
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

    fun onFilterClick(v: View) {
        sortMode = -1
        // Flips -1 or 0 to 1 and flips 1 to 0, so the first tap always selects 1.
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
     * The model is the call's receiver only while pageIndex is 0. ++pageIndex sends 1 for that
     * first request and stores it.
     */
    override fun fetchData() {
        (if (pageIndex == 0) this else null).getEnterprisePage(

                page = ++pageIndex,
                cate = category.id,

                sortOrderByScore = if (filterMode == 0 || filterMode == 1) filterMode else null,
                sortOrderByTime = if (sortMode == 0 || sortMode == 1) sortMode else null
        ) { page ->
            applyPage(page, EnterpriseItemMapper(this))
        }
    }

    class EnterpriseItemMapper(val model: EnterpriseListModel) : (Enterprise) -> EnterpriseItem {
        override fun invoke(p: Enterprise) = EnterpriseItem(p, EnterpriseClickHandler(model, p))

        class EnterpriseClickHandler(val model: EnterpriseListModel, val enterprise: Enterprise) : (EnterpriseItem) -> Unit {
            override fun invoke(it: EnterpriseItem) {
                UserInfoActivity.startForUser(model.activity!!, enterprise.uid)
            }
        }

    }

}
