/*
 * Shows an audit status page for a refuse flag that is restored from saved state or the launch
 * intent and defaults to false when absent. Pressing back also redirects to login unless a
 * UserPerfectActivity is still tracked.
 */
package com.selrevan.ycjy.activity

import android.os.Bundle
import app.account.AuditStatusPage
import app.binding2.AuthorBinding
import app.intent.AuditStatusIntentBuilder
import app.intent.AuditStatusState
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import util.ActivityHelper
import util.inflate

class AuditStatusActivity : BaseActivity() {
    var refuse: Boolean? = null

    override fun onBackPressed() {
        // findLast checks the whole activities() list; with no UserPerfectActivity present, the
        // login redirect runs before normal back handling.
        if (activities().findLast { it is UserPerfectActivity } == null)
            ActivityHelper.redirectToLogin(null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            AuditStatusState.restoreFromBundle(this, savedInstanceState)
        else
            AuditStatusState.restoreFromIntent(this)
        super.onCreate(savedInstanceState)
        val binding = inflate<AuthorBinding>(R.layout.activity_audit_status)
        binding.setAuthor(AuditStatusPage(this, refuse ?: false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        AuditStatusState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }
    companion object {
        /**
         * refuse travels in the intent and is read back through
         * AuditStatusState.restoreFromIntent.
         */
        fun start(activity: BaseActivity, refuse: Boolean) {
            activity.startActivity(AuditStatusIntentBuilder(activity).setRefuse(refuse).build())
        }
    }
}
