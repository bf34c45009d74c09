/*
 * Holds display state for a product detail page and loads related projects asynchronously into
 * projects. Collecting flips the flag before calling setCollectStatus with type 2, whose lambda
 * flips it back. Sharing opens ShareActivity with a product link.
 */
package app.detail

import android.view.View
import app.api.getRelatedProjects
import app.api.setCollectStatus
import app.base.PageViewModel
import app.ui.item.ProjectItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.ShareActivity
import com.selrevan.ycjy.activity.detail.ProjectActivity
import com.selrevan.ycjy.bean.Product
import com.selrevan.ycjy.bean.ShareBean

class ProductDetail(activity: BaseActivity, val product: Product) : PageViewModel(activity){
    val projects = ArrayList<ProjectItem>()
    val isApproved = product.applyStatus == 4
    var isCollected = product.collection == 1
        private set
    val categories:String

    init {
        titleText = "产品详情"
        // Space-separated category names, or empty when the list is null.
        categories = product.cateNameList?.joinToString(" ")?:""
        null.getRelatedProjects(product.id){
            it.list?.forEach { p->
                projects += ProjectItem(p) { item -> ProjectActivity.start(activity, item.project) }
            }
            // Notified once after the whole batch is added, not once per item.
            notifyPropertyChanged(59)
        }
    }

    override fun onRightClick(view: View) {
        val collected = !isCollected
        setCollected(collected)
        setCollectStatus(collected, 2, product.id?:""){
            // 恢复收藏状态
            setCollected(!isCollected)
        }
    }

    // 收藏
    fun setCollected(value:Boolean){
        // Also writes collection back into the product bean as 1 or 0.
        isCollected = value
        notifyPropertyChanged(29)
        product.collection = if(value) 1 else 0
    }

    // 分享
    fun onShare(view: View) {
        ShareActivity.start(activity!!, ShareBean(product.storeName, product.storeInfo, product.image,
                "https://APP_KEY.jgmlink.cn/LINK_KEY?product=${product.id}"))
    }

}
