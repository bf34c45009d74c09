/*
 * Hosts the app update dialog in an activity that gets its state from ActivityStateHelper. The
 * activity closes at once if no AppUpdater is set by the end of super.onCreate. Two reflection
 * helpers read or change hidden framework state, and both return false on any failure.
 */
package com.selrevan.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import app.databinding.AppUpdaterBinding
import app.download.ActivityStateHelper
import app.download.AppResIds
import app.update.AppUpdateDialog
import com.selrevan.base.bean.AppUpdater
import com.selrevan.mylibrary.PermissionsActivity
import util.BindingInflater

class AppUpdaterActivity : PermissionsActivity() {
    companion object

    private lateinit var binding: AppUpdaterBinding

    private var updater: AppUpdater? = null

    /**
     * Back is routed to the dialog's cancel handling instead of the default finish, and does
     * nothing if no dialog is bound.
     */
    override fun onBackPressed() {
        binding.dialog?.onCancelClick(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // State restoration or first-time setup runs before the updater check below.
        if(savedInstanceState != null) ActivityStateHelper.restoreState(this, savedInstanceState)
        else ActivityStateHelper.setup(this)
        // Only on API level 26, and only for a translucent window, the fixed orientation is
        // cleared before super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && this.isWindowTranslucent()) {
            unlockScreenOrientation()
        }
        super.onCreate(savedInstanceState)
        if(updater == null){
            finish()
            return
        }
        binding = BindingInflater.inflate(this, AppResIds.ACTIVITY_APP_UPDATER)
        binding.dialog = AppUpdateDialog(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ActivityStateHelper.saveState(this, outState)
        super.onSaveInstanceState(outState)
    }

    fun unlockScreenOrientation(): Boolean {
        return try {
            // Sets the hidden mActivityInfo screenOrientation to -1, ActivityInfo's unspecified
            // value.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.setAccessible(true)
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = -1
            field.setAccessible(false)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun getUpdater() = updater

    fun setUpdater(updater: AppUpdater?) {
        this.updater = updater
    }

    fun isWindowTranslucent(): Boolean {
        return try {
            // Loads the internal Window styleable array and asks the hidden static
            // isTranslucentOrFloating to judge the resulting attributes. The TypedArray is
            // recycled even when the call fails.
            val ints = Class.forName("com.android.internal.R\$styleable").getField("Window")
                .get(null) as IntArray
            val ta = obtainStyledAttributes(ints)
            try {
                val method = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
                method.setAccessible(true)
                val result = method.invoke(null, ta) as Boolean
                method.setAccessible(false)
                result
            } finally {
                ta.recycle()
            }
        } catch (e: Exception) {
            false
        }
    }

}
