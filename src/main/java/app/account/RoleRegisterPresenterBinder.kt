package app.account

import com.selrevan.ycjy.activity.RoleListActivity

object RoleRegisterPresenterBinder {

    /** Hands the roles of the hosting RoleListActivity to the presenter. */
    fun bind(presenter: RoleRegisterPresenter) {
        presenter.setRoles((presenter.activity as? RoleListActivity)?.list)
    }
}
