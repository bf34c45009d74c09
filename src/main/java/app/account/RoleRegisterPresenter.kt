/*
 * Shows the roles supplied through setRoles as checkable items; on register it binds the first
 * checked role's id through bindRole, then opens IdCardActivity with that id. Items are built once
 * in init, so roles must already be set when init runs, and a later setRoles call does not rebuild
 * them.
 */
package app.account

import android.view.View
import app.api.bindRole
import app.base.PageViewModel
import app.ui.item.CheckItem
import util.AppContext
import util.orDefault
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.IdCardActivity
import com.selrevan.ycjy.bean.Role

class RoleRegisterPresenter(activity: BaseActivity) : PageViewModel(activity) {
    val items = arrayListOf<CheckItem>()
    fun setRoles(roles: ArrayList<Role>?) {
        this.roles = roles
    }
    private var roles: ArrayList<Role>? = null

    init {
        // fills in the roles before the items are built
        RoleRegisterPresenterBinder.bind(this)
        roles?.forEach {
            // A role with a null name gets a fallback label, and the role itself rides along as
            // the payload that onRegister reads back.
            val item = CheckItem(it.roleName.orDefault("未知"), R.layout.item_role) {}
            item.payload = it
            items.add(item)
        }
    }

    override fun onBackClick(v: View) {
        activity!!.onBackPressed()
    }

    fun onRegister(v: View?) {
        // Only the first checked item counts, so if several are checked, the later ones are
        // ignored.
        val item = items.firstOrNull {
            it.isChecked
        }
        if (item == null) {
            AppContext.toast("请选择注册角色")
        } else {
            val role = item.payload as Role
            // A null id becomes an empty string, which is still passed to both bindRole and
            // IdCardActivity.
            val id = role.id ?: ""
            bindRole(id) {
                IdCardActivity.start(activity!!, id)
            }
        }
    }
}
