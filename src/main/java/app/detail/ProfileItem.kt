/*
 * Backs a user profile page built from one UserInfo. Role strings drive most of it: they pick the
 * icon, the display name and subtitle, the four info labels set in the second init block, and the
 * starting tab. selectTab clears the shared items list, fetches a list for the chosen tab, and
 * fills items in the reply callback; a counter makes sure only the latest tab's reply is kept.
 * toggleFocus goes through focusUser and then updates the follower count locally through the
 * isFocused setter.
 */
package app.detail

import android.view.View
import app.api.focusUser
import app.api.getEnterpriseArticles
import app.api.getMsgTypeColor
import app.api.getOperatorList
import app.api.getProductList
import app.api.getProjectList
import app.api.getRoleIcon
import app.api.user
import app.base.PageViewModel
import app.feed.ItemListAdapter
import app.ui.item.ArticleItem
import app.ui.item.EnterpriseOperatorItem
import app.ui.item.ProductItem
import app.ui.item.ProjectItem
import util.PhoneUtil
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.UserPerfectActivity
import com.selrevan.ycjy.activity.detail.ProductActivity
import com.selrevan.ycjy.activity.detail.ProjectActivity
import com.selrevan.ycjy.bean.UserInfo

open class ProfileItem(activity: BaseActivity, val info: UserInfo) : PageViewModel(activity) {
    var flag: Boolean? = null

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so bind runs
        // before isNotSelf, userRole and the other properties below are assigned.
        ProfileBinder.bind(this)
    }

    val isNotSelf = info.uid != user?.uid

    val userRole = info.userRole
    val icon = getRoleIcon(userRole)
    val roleLabelRes = getMsgTypeColor(userRole)
    val isEnterprise = userRole == "10"
    val isDesigner = userRole == "20"
    val isSupervisor = userRole == "50"
    val isPersonal = userRole == "1"
    /**
     * Only role "20" counts as designer here, so role "21" shows enterpriseName even though the
     * info block below groups it with "20".
     */
    val displayName = if (isDesigner) info.realName else info.enterpriseName
    /**
     * A null grade interpolates as the text null.
     */
    val subtitle = if (isDesigner) info.enterpriseName else "评级：${info.userEnterpriseResponse?.enterpriseGrade}"

    var isFocused = info.fucos == 1
        set(value) {
            field = value
            // Adjusts the cached count locally instead of fetching it again: null with true gives
            // 1, null with false gives 0, and 5 with true gives 6.
            info.focusNum =
                if (value) (info.focusNum ?: 0) + 1 else (info.focusNum ?: 1) - 1
            notifyPropertyChanged(42)
            notifyPropertyChanged(43)
        }

    val focusText: String
        get() = "${info.focusNum ?: 0}人关注"

    val certification = info.certificationText

    val items = ArrayList<ItemListAdapter.BindingItem>()

    /**
     * Personal users open on the gg tab, and everyone else opens on info.
     */
    var tabId = if (isPersonal) R.id.gg else R.id.info
        private set

    /**
     * Incremented on each selectTab; each callback compares the value it captured against this one
     * and drops replies for a tab that is no longer current.
     */
    private var tabRequest = 0

    fun selectTab(tab: Int) {
        tabId = tab
        // Example: choosing jxs sets request to 1, then choosing zx sets it to 2; when the jxs
        // reply arrives, 1 != 2, so its items are discarded.
        val request = ++tabRequest
        items.clear()
        // Notifies right after clearing, so the list shows empty until a reply arrives.
        notifyPropertyChanged(39)
        when (tab) {
            // The info tab loads nothing and leaves items empty.
            R.id.info -> {}
            R.id.jxs -> {
                getOperatorList(info.uid) {
                    if (request != tabRequest) return@getOperatorList
                    it.list?.forEach { p ->
                        items.add(EnterpriseOperatorItem(p))
                    }
                    notifyPropertyChanged(39)
                }
            }
            R.id.zx -> {
                // zx and gg fetch enterprise articles with the same call, differing only in the
                // boolean flag.
                getEnterpriseArticles(info.uid, false) {
                    if (request != tabRequest) return@getEnterpriseArticles
                    it.list?.forEach { a ->
                        items.add(ArticleItem(activity!!, a))
                    }
                    notifyPropertyChanged(39)
                }
            }
            R.id.gg -> {
                getEnterpriseArticles(info.uid, true) {
                    if (request != tabRequest) return@getEnterpriseArticles
                    it.list?.forEach { a ->
                        items.add(ArticleItem(activity!!, a))
                    }
                    notifyPropertyChanged(39)
                }
            }
            R.id.project -> {
                getProjectList(
                    uid = info.uid
                ) {
                    if (request != tabRequest) return@getProjectList
                    // This callback's result is nullable, unlike the other tabs' results, hence
                    // the extra safe call.
                    it?.list?.forEach { p ->
                        items.add(ProjectItem(p, R.layout.item_project_3) { ProjectActivity.start(activity!!, p) })
                    }
                    notifyPropertyChanged(39)
                }
            }
            R.id.product -> {
                getProductList(info.uid) {
                    if (request != tabRequest) return@getProductList
                    it.list?.forEach { p ->
                        items.add(ProductItem(p, R.layout.item_product_1) { ProductActivity.start(activity!!, p) })
                    }
                    notifyPropertyChanged(39)
                }
            }
        }
    }

    val typeLabel: String
    val subLabel: String
    val infoText: String
    val extra: String

    /**
     * Each branch must assign all four vals, since Kotlin requires them to be definitely assigned
     * during construction; roles not listed fall to else and get only a generic label.
     */
    init {
        when (userRole) {
            "20", "21" -> {
                typeLabel = "设计师信息"
                subLabel = "设计资质"
                infoText = PhoneUtil.formatText(info.certificationText, "/")
                extra = PhoneUtil.formatText(info.coreTechnology, "未填写")
            }
            "10" -> {
                typeLabel = "企业信息"
                subLabel = ""
                infoText = ""
                extra = ""
            }
            "40" -> {
                typeLabel = "企业信息"
                subLabel = "级别职称"
                infoText = PhoneUtil.formatText(info.certificationText, "/")
                extra = ""
            }
            "50" -> {
                typeLabel = "监管信息"
                subLabel = "级别"
                infoText = PhoneUtil.formatText(info.certificationText, "/")
                extra = ""
            }
            "30" -> {
                typeLabel = "企业信息"
                subLabel = "开发商资质"
                infoText = PhoneUtil.formatText(info.certificationText, "/")
                extra = ""
            }
            "31" -> {
                typeLabel = "采购信息"
                subLabel = "施工等级"
                infoText = PhoneUtil.formatText(info.certificationText, "/")
                extra = ""
            }
            "60" -> {
                typeLabel = "物业信息"
                subLabel = "所属项目"
                infoText = PhoneUtil.formatText(info.certificationText, "/")
                extra = ""
            }
            else -> {
                typeLabel = "信息"
                subLabel = ""
                infoText = ""
                extra = ""
            }
        }
    }

    fun toggleFocus(view: View) {
        // Asks for the opposite of the current state and flips isFocused only in the callback,
        // which also moves the follower count through the setter.
        focusUser(info.uid, !isFocused) {
            isFocused = !isFocused
        }
    }

    override fun onRightClick(view: View) {
        UserPerfectActivity.openProfile(activity!!)
    }
}
