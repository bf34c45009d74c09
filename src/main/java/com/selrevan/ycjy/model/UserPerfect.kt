/*
 * Backs a profile-completion page, deriving role-specific labels from user.userRole and mirroring
 * each editable field in a private backing value that its setter writes together with the matching
 * UserInfo field. Every setter then calls notifyPropertyChanged so bound views refresh. submitInfo
 * checks the phone and email, sends the whole user through updateUserInfo and, on completion,
 * routes by role. The nested list view models load categories and hand the chosen Category back
 * through the activity result extra "data". The open methods launch those pickers or QueryActivity
 * with request codes 3 or 4.
 */
package com.selrevan.ycjy.model

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.checkUserRoleAndRoute
import app.api.getCategories
import app.api.updateUserInfo
import app.base.PageViewModel
import app.download.startActivityFor
import app.ui.item.TextItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.ListActivity
import com.selrevan.ycjy.activity.QueryActivity
import com.selrevan.ycjy.activity.UserPerfectActivity
import com.selrevan.ycjy.bean.Category
import com.selrevan.ycjy.bean.Enterprise
import com.selrevan.ycjy.bean.Project
import com.selrevan.ycjy.bean.UserInfo
import com.weixin.location.MainActivity
import util.AppContext
import util.PhoneUtil

class UserPerfect(activity: BaseActivity, val user: UserInfo) : PageViewModel(activity) {
    /**
     * Role "21" gets an empty prefix, so its labels are bare, such as "头像". Role "40" gets "公司",
     * giving "公司名称". Any other role gets "企业".
     */
    val entityLabel = when (user.userRole) {
        "21" -> ""
        "40" -> "公司"
        else -> "企业"
    }
    val avatarLabel =entityLabel + "头像"
    val nameLabel =entityLabel + "名称"
    val levelLabel = when (user.userRole) {
        "20" -> "设计资质"
        "21" -> "设计资质"
        "30" -> "开发商资质"
        "31" -> "施工等级资质"
        "40" -> "级别职称"
        "50" -> "级别"
        else -> ""
    }
    val addressLabel =entityLabel + "地址"
    val emailLabel =entityLabel + "邮箱"
    val cardTitle =when(user.userRole){
        "50","60"->"  企业名片"
        else->"  名片"
    }
    val introLabel =entityLabel + "简介"

    private var _avatar = user.avatar
    val avatar get() = _avatar

    private var _businessCard = user.businessCard
    val businessCard get() = _businessCard

    private var _detail = user.detail ?: ""
    val detail get() = _detail

    /**
     * Seeded from the user's display text only, so it has a name but no id until a picker sets a
     * value.
     */
    private var _certification:Category? = Category(name = user.certificationText)

    val certification get() = _certification

    private var _enterprise:Enterprise? = Enterprise(enterpriseName = user.enterpriseName,enterpriseType = user.enterpriseType,enterpriseTypeValue=user.enterpriseTypeValue,uid = user.eid)

    val enterprise get() = _enterprise

    private var _enterpriseType: Category? = Category(id = user.enterpriseType, name = user.enterpriseTypeValue)
    val enterpriseType get() = _enterpriseType

    private var _project:Project? = Project(projectTitle=user.project)
    val project get() = _project

    init {
        titleText = "完善信息"
        // Copies eid into enterpriseId so that submitInfo sends an enterprise id even when
        // setEnterprise is never called.
        user.enterpriseId = user.eid
    }

    fun submitInfo(view: View) {
        // an empty phone is allowed, a filled one must be valid
        if(!user.phone.isNullOrEmpty()&&!PhoneUtil.isValid(user.phone)){
            AppContext.showToast("请输入一个合法的联系方式")
            return
        }

        if(!user.enterpriseEmail.isNullOrEmpty()&&!Regex("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$").matches(user.enterpriseEmail?:"")){
            AppContext.showToast("请输入一个合法的$emailLabel")
            return
        }
        // Runs only after both checks pass. Routing happens in the callback, so it follows the
        // update.
        updateUserInfo(user) {
            activity!!.checkUserRoleAndRoute()
        }

    }

    fun setDetail(value: String) {
        _detail = value
        user.detail = value
        notifyPropertyChanged(3)
    }

    fun setAvatar(value: String?) {
        _avatar = value
        user.avatar = value
        notifyPropertyChanged(7)
    }
    fun setBusinessCard(value: String?) {
        _businessCard = value
        user.businessCard = value
        notifyPropertyChanged(11)
    }

    fun setCertification(value: Category?) {
        _certification = value
        // Each role writes the id into a different UserInfo field. For a role outside this list,
        // such as "60", only the displayed value changes and nothing reaches the user.
        when(user.userRole){
            "20","21"->user.certification = value?.id
            "30"->user.devCertification = value?.id
            "31"->user.jobCertification = value?.id
            "40"->user.jobTitle = value?.id
            "50"->user.monitorLevel = value?.id
        }
        notifyPropertyChanged(13)
    }

    fun setEnterprise(value: Enterprise?) {
        // A null value clears the enterprise id, name, type and type value on the user together.
        _enterprise = value
        notifyPropertyChanged(27)
        user.enterpriseId = value?.uid
        user.enterpriseName = value?.enterpriseName
        user.enterpriseType = value?.enterpriseType
        user.enterpriseTypeValue = value?.enterpriseTypeValue
    }

    fun setEnterpriseType(value: Category?) {
        // Writes the same two user fields as setEnterprise, so whichever setter runs last decides
        // what gets submitted.
        _enterpriseType = value
        notifyPropertyChanged(28)
        user.enterpriseType = value?.id
        user.enterpriseTypeValue = value?.name
    }

    fun setProject(value: Project?) {
        _project = value
        notifyPropertyChanged(57)
        user.project = value?.projectTitle
    }

    override fun onBackClick(view: View) {
        activity!!.onBackPressed()
    }

    fun openMap(view: View) {
        activity!!.startActivityFor(MainActivity::class.java)
    }

    fun enableEditing(view: View) {

        (activity as UserPerfectActivity).pickImage(true)
    }

    fun disableEditing(view: View) {

        (activity as UserPerfectActivity).pickImage(false)
    }


    class Certification(activity: BaseActivity) : ListActivity.ListViewModel(activity) {
        init {
            helper.titleText = bundle?.getString("title") ?: ""
            // The role passed by openCertificationPicker selects the category type. For example,
            // "30" loads type 4, and an unlisted role loads type 0.
            val type = when(bundle?.getString("role")){
                "20","21"->3
                "30"->4
                "31"->5
                "40"->7
                "50"->8
                else->0
            }
            activity.getCategories(type,null) {
                // A category without a name is listed as "未知". Tapping an item returns the whole
                // Category as "data" and closes the list.
                replaceItems(it) { cData: Category ->
                    TextItem(cData.name ?: "未知", onClick = {
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", cData))
                        activity.finish()
                    })
                }
            }
        }
    }

    class EnterPriseType(activity: BaseActivity) : ListActivity.ListViewModel(activity) {
        init {
            helper.titleText = "企业类型"
            // Always loads category type 2 and returns the picked Category the same way as
            // Certification.
            activity.getCategories(2, null) {
                replaceItems(it) { cData: Category ->
                    TextItem(cData.name ?: "未知", onClick = {
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", cData))
                        activity.finish()
                    })
                }
            }
        }
    }

    fun openCertificationPicker(view: View) {
        val b = Bundle().apply{
            putString("title",levelLabel)
            putString("role",user.userRole)
        }
        // The title comes from levelLabel and the role from the user, because Certification reads
        // both from the bundle.
        ListActivity.start(activity!!,Certification::class.java,3,b)
    }

    fun openQuery(view: View) {
        QueryActivity.start(activity!!,4)
    }

    fun openEnterpriseTypePicker(view: View) {
        ListActivity.start(activity!!,EnterPriseType::class.java,4)
    }
    fun openQueryPicker(view: View) {
        // Uses request code 3, the same code as openCertificationPicker. openQuery and
        // openEnterpriseTypePicker both use 4.
        QueryActivity.start(activity!!,3)
    }
}
