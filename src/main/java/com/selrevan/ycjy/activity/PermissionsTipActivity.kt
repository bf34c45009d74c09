/*
 * Shows a tip screen that hosts a WebFragment in R.id.fl and offers three buttons: an overlay that
 * does nothing, finish, and exit. Finish sets the "init" flag to false, schedules third-party SDK
 * initialization and closes this screen. Exit finishes every activity in BaseActivity.activities.
 * Because back presses are ignored, finish and exit are the only ways off the screen. Saved state
 * is copied into the intent extras in onCreate, and onRestoreInstanceState copies those extras
 * back into the restored bundle.
 */
package com.selrevan.ycjy.activity

import android.os.Bundle
import android.view.View
import app.api.initThirdPartySdk
import app.ui.tab.WebFragment
import util.AppContext
import util.Prefs
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R

class PermissionsTipActivity :BaseActivity(){

    fun onOverClick(v: View){
        // clicks on the overlay are swallowed
    }
    fun onFinishClick(v: View){
        // The flag is written before initialization is scheduled, so it is already false by the
        // time initThirdPartySdk runs.
        Prefs.setFlag("init",false)
        // finish() runs right after this call schedules the 3000 ms delay, so the SDK starts only
        // after this activity has begun closing.
        AppContext.runDelayed(3000L){
            initThirdPartySdk()
        }
        finish()
    }

    fun onExitClick(v: View){
        // closes every open activity
        for( activity in BaseActivity.activities){
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the extras already hold the saved values when the
        // base class and the fragment set up.
        if(savedInstanceState!=null) intent.putExtras(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permissions_tip)
        findViewById<View>(R.id.over).setOnClickListener { onOverClick(it) }
        findViewById<View>(R.id.finish).setOnClickListener { onFinishClick(it) }
        findViewById<View>(R.id.exit).setOnClickListener { onExitClick(it) }
        // After a recreation the fragment manager restores the earlier WebFragment into R.id.fl,
        // and this check stops a second one being added on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fl) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl, WebFragment.newInstance("http://www.site.example/xy/2.htm")).commit()
        }
    }
    override fun onBackPressed() {
        // back is ignored until the user picks an option
    }

    /**
     * After the base restore, every intent extra is copied into the restored bundle; the bundle is
     * the one onCreate put into the extras.
     */
    override fun onRestoreInstanceState(outState: Bundle) {
        super.onRestoreInstanceState(outState)
        val b = intent.extras
        if (b != null) {
            outState.putAll(b)
        }
    }

    companion object {
        /**
         * The screen is opened through the caller's openActivity, not by building an intent here.
         */
        fun start(activity: BaseActivity){
            activity.openActivity(PermissionsTipActivity::class.java)
        }

    }
}
