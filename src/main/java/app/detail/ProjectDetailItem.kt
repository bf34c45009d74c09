/*
 * Backs a project detail page from one Project bean. Construction splits the project's users into
 * leaders and members by role. It also starts an asynchronous fetch of related products, which
 * fills products and notifies when the reply arrives. Collecting and sharing act on the same bean,
 * and collected is written back into project.collection.
 */
package app.detail

import android.view.View
import app.api.getRelatedProducts
import app.api.setCollectStatus
import app.base.PageViewModel
import app.ui.item.ArticleAuthorViewModel
import app.ui.item.ProductItem
import app.ui.item.UserItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.ShareActivity
import com.selrevan.ycjy.activity.detail.ProductActivity
import com.selrevan.ycjy.bean.Project
import com.selrevan.ycjy.bean.ShareBean

class ProjectDetailItem(activity: BaseActivity, private val project: Project) : PageViewModel(activity) {
    val title = project.projectTitle

    val details = project.projectDetails

    val publisher = ArticleAuthorViewModel(
        activity,
        project.uid,
        project.publishIcon,
        project.publishRole,
        project.author,
        project.createTime,
        R.layout.item_user
    ).apply {
        // Seeds the publisher's follow state from the project's focus flag.
        isFocused = project.focus == 1
    }

    val leaders = ArrayList<UserItem>()

    val members = ArrayList<UserItem>()

    val products = ArrayList<ProductItem>()

    var collected = project.collection == 1
        set(value) {
            field = value
            notifyPropertyChanged(29)
            // Keeps the bean's collection field in step with the flag, as 1 or 0.
            project.collection = if (value) 1 else 0
        }

    init {
        titleText = "项目详情"
        project.projectUserList?.forEach {
            val item = UserItem(activity, it)
            // Users with role "40" go to leaders, and every other role goes to members.
            if (it.userRole == "40") leaders.add(item) else members.add(item)
        }
        null.getRelatedProducts(project.id) {
            it.list?.forEach { p -> products.add(ProductItem(p) { product -> ProductActivity.start(activity, product.product) }) }
            notifyPropertyChanged(55)
        }
    }

    fun share(view: View) {
        ShareActivity.start(
            activity!!, ShareBean(
                project.projectTitle, project.projectSynopsis,
                project.projectImg, "https://YOUR_APP_KEY.jgmlink.cn/YOUR_LINK_KEY?project=${project.id}"
            )
        )
    }

    override fun onRightClick(view: View) {
        // collected is flipped before the request is sent. The callback given to setCollectStatus
        // flips it once more when invoked, which through the setter also rewrites
        // project.collection.
        collected = !collected
        setCollectStatus(collected, 1, project.id ?: "") {
            collected = !collected
        }
    }
}
