/*
 * Shows a share screen for a ShareBean. It binds a ShareController and draws a QR code of the
 * bean's url. ShareState restores the bean from the intent or the saved bundle. On Android 8.0
 * (API 26), when the window theme is translucent or floating, the orientation is reset through
 * reflection, because that release rejects a fixed orientation for such activities. Both the reset
 * and the restore of the bean happen before super.onCreate. If there is no bean, the activity
 * finishes without showing any content.
 */
package com.selrevan.ycjy.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.account.ShareController
import app.api.ViewBindings
import app.api.captureViewToFile
import app.binding2.ItemActionBinding
import app.intent.ShareIntentBuilder
import app.intent.ShareState
import util.BindingInflater
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.ShareBean
import java.lang.reflect.Field

class ShareActivity : BaseActivity() {
    var bean: ShareBean? = null
    /**
     * Sets the private Activity.mActivityInfo's screenOrientation to UNSPECIFIED through
     * reflection; it returns true when that works and false on any exception.
     */
    fun unlockOrientation(): Boolean {
        try {
            val activityInfo: Field =
                Activity::class.java.getDeclaredField("mActivityInfo")
            activityInfo.setAccessible(true)
            val info = activityInfo[this] as ActivityInfo
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            // After the write, the field's accessible flag is turned off again.
            activityInfo.setAccessible(false)
            return true
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Returns whatever captureViewToFile gives for the R.id.content view, or an empty string when
     * no such view is found.
     */
    fun getContentText(): String {
        val content = findViewById<View>(R.id.content)
        return content?.let {
            content.captureViewToFile()
        } ?: ""
    }

    /**
     * Reads the platform's internal Window styleable through reflection, resolves it against this
     * activity's theme, and passes the result to the hidden static
     * ActivityInfo.isTranslucentOrFloating. Any reflection failure gives false.
     */
    val isTranslucent: Boolean
        get() {
            try {
                val c = Class.forName("com.android.internal.R\$styleable")
                val idField = c.getField("Window")
                val windowStyleable = idField[null] as IntArray
                val mWindowStyleable: TypedArray = obtainStyledAttributes(windowStyleable)
                try {
                    val mIsTranslucent =
                        ActivityInfo::class.java.getMethod(
                            "isTranslucentOrFloating",
                            TypedArray::class.java
                        )
                    mIsTranslucent.setAccessible(true)
                    val result = mIsTranslucent.invoke(null, mWindowStyleable) as Boolean
                    mIsTranslucent.setAccessible(false)
                    return result
                } finally {
                    // Runs even when the invoke throws, so the TypedArray is always recycled once
                    // it has been obtained.
                    mWindowStyleable.recycle()
                }
            } catch (e: Exception) {
            }
            return false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            ShareState.restoreFromBundle(this, savedInstanceState)
        } else {
            ShareState.restoreFromIntent(this)
        }
        // The check is limited to exactly API 26, and it must run before super.onCreate applies
        // the orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent) {
            unlockOrientation()
        }
        super.onCreate(savedInstanceState)
        // A missing bean ends the activity before the layout is set, so the bean!! calls below are
        // reached only when the bean is not null.
        if (bean == null) {
            finish()
            return
        }
        val binding: ItemActionBinding = BindingInflater.setContentItem(this, R.layout.activity_share)
        binding.setHandler(ShareController(this, bean!!))
        ViewBindings.showQrCode(findViewById<ImageView>(R.id.qr), bean!!.url, 160)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ShareState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun start(activity: Activity, bean: ShareBean) {
            val intent = ShareIntentBuilder(activity)
                .setBean(bean)
                .build()
            activity.startActivity(intent)
        }
    }
}
