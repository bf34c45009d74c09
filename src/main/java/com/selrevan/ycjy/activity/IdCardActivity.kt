/*
 * Shows a RoleProfilePage for a roleId that is restored from saved state or the launch intent. The
 * screen closes at once when roleId is null or empty. Pressing back also redirects to login unless
 * a RoleListActivity is still tracked.
 */
package com.selrevan.ycjy.activity

import android.os.Bundle
import app.account.RoleProfilePage
import app.binding2.FormBaseBinding
import app.intent.IdCardIntentBuilder
import app.intent.IdCardState
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import util.ActivityHelper
import util.inflate

class IdCardActivity : BaseActivity() {
    var roleId: String? = null

    override fun onBackPressed() {
        if (activities().findLast { it is RoleListActivity } == null)
            ActivityHelper.redirectToLogin(null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            IdCardState.restoreFromBundle(this, savedInstanceState)
        else
            IdCardState.restoreFromIntent(this)
        // super.onCreate must still run before finish, because Android requires it in every
        // onCreate.
        if (roleId.isNullOrEmpty()) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        val binding = inflate<FormBaseBinding>(R.layout.activity_id_card)
        // roleId is non-empty here because of the check above.
        binding.setData(RoleProfilePage(this, roleId!!))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        IdCardState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun start(activity: BaseActivity, roleId: String) {
            activity.startActivity(IdCardIntentBuilder(activity).setRoleId(roleId).build())
        }
    }
}
