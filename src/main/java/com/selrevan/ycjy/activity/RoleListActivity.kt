/*
 * Lists roles for the user to choose from. start() first fetches the roles with getRoleList. It
 * shows a toast and stays put when the list is empty, and otherwise passes the list to the new
 * screen through RoleListIntentBuilder. RoleListState restores that list from the intent or the
 * saved bundle before super.onCreate. Leaving with back sends the user through
 * ActivityHelper.redirectToLogin(null) first.
 */
package com.selrevan.ycjy.activity

import android.os.Bundle
import app.account.RoleRegisterPresenter
import app.api.getRoleList
import app.binding2.ItemBinding4
import app.intent.RoleListIntentBuilder
import app.intent.RoleListState
import util.AppContext
import util.ActivityHelper
import util.BindingInflater
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Role

class RoleListActivity : BaseActivity() {
    /**
     * This is filled by RoleListState, either from the launch intent or from the saved bundle.
     */
    var list: ArrayList<Role>? = null
    override fun onBackPressed() {
        // Back clears the stored token and user before leaving this screen (a null activity starts nothing).
        ActivityHelper.redirectToLogin(null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            RoleListState.restoreFromBundle(this, savedInstanceState)
        } else {
            RoleListState.restoreFromIntent(this)
        }
        super.onCreate(savedInstanceState)
        val list0 = list
        // When the list is missing or empty, onCreate returns here, before any layout is set or a
        // presenter is bound.
        if (list0 == null || list0.isEmpty()) return

        val binding: ItemBinding4 = BindingInflater.setContentItem(this, R.layout.activity_role_list)
        binding.setItem(RoleRegisterPresenter(this))
    }

    /**
     * Saving the list here lets onCreate rebuild the screen from savedInstanceState after the
     * activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        RoleListState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun start(activity: BaseActivity) {
            // The intent is built only inside the callback, after the role list has arrived.
            activity.getRoleList {
                if (it.isEmpty()) {
                    AppContext.toast("数据异常")
                    return@getRoleList
                }
                val intent = RoleListIntentBuilder(activity)
                    .setList(it)
                    .build()
                activity.startActivity(intent)
            }
        }
    }
}
