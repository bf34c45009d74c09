/*
 * Hosts the login flow through a lazily created LoginPage that is bound to the layout. Every touch
 * hides the keyboard, and back steps through login stages. In onCreate the saved bundle is copied
 * into the intent, and in onRestoreInstanceState the intent extras are copied back into the
 * bundle. restart clears the user, starts this screen and finishes every other tracked screen.
 */
package com.selrevan.ycjy.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import app.account.LoginPage
import app.api.user
import app.binding2.DetailBaseBinding
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import util.ActivityHelper
import util.AppContext
import util.inflate

class AuthorActivity : BaseActivity() {
    val login by lazy { LoginPage(this) }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs on every touch event, before normal dispatch.
        AppContext.hideKeyboard(this)
        return super.dispatchTouchEvent(ev)
    }

    // Back steps through the login stages before leaving the screen
    override fun onBackPressed() {
        // For example, from stage 4 presses go to 3, then 1, then 0, and only then leave the
        // screen.
        when (login.stage) {
            1, 2 -> login.stage = 0
            3 -> login.stage = 1
            4 -> login.stage = 3
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After recreation the intent extras also carry the saved values.
        savedInstanceState?.let { intent.putExtras(it) }
        super.onCreate(savedInstanceState)
        val binding = inflate<DetailBaseBinding>(R.layout.activity_author)
        binding.setDetail(login)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val savedState: Bundle? = getIntent().extras
        // Extras are added only after the base restore has already run.
        savedState?.let { savedInstanceState.putAll(it) }
    }

    companion object {
        fun restart() {
            user = null
            ActivityHelper.redirectToLogin(null)
            Intent(
                AppContext.context,
                AuthorActivity::class.java
            ).also {
                val activity = BaseActivity.activities().lastOrNull()
                // With no tracked activity, only the application context is available, and
                // starting from it needs FLAG_ACTIVITY_NEW_TASK.
                if (activity == null) {
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppContext.context.startActivity(it)
                } else
                    activity.startActivity(it)
            }
            // Leaves only AuthorActivity instances among tracked screens.
            BaseActivity.activities().filter { it !is AuthorActivity }.forEach { it.finish() }
        }
    }
}
