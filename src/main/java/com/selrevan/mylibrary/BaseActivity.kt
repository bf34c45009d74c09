/*
 * Base activity that adds each instance to a shared list on create and removes it on destroy. At
 * creation it applies two process-wide flags, portrait lock and keep-screen-on. It hosts one
 * progress dialog shared by overlapping requests. Each showProgressDialog records its call in
 * pending, and each dismissProgressDialog removes entries. The dialog hides once pending is empty,
 * and cancelling the dialog cancels every recorded call.
 */
package com.selrevan.mylibrary

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.base.ProgressDialogHost
import okhttp3.Call

open class BaseActivity : AppCompatActivity(), ProgressDialogHost {

    /**
     * Created lazily on the first show and then reused, so the cancel listener is attached only
     * once per activity.
     */
    @Suppress("DEPRECATION")
    private var progressDialog: ProgressDialog? = null

    /** Requests waiting behind the progress dialog; cancelling the dialog cancels them. */
    private val pending = ArrayList<Call?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        live.add(this)
        // The flags are read only here, so setFlag and setExtraFlag affect activities created
        // afterwards and not ones already live.
        if (portrait) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (keepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        live.remove(this)
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun showProgressDialog(msg: String, call: Call?, cancelable: Boolean) {
        // On a finishing or destroyed activity nothing is shown and the call is not recorded, so
        // no matching dismiss is needed.
        if (isFinishing || isDestroyed) return
        // Null calls are recorded too, so every show needs one dismiss for the count to reach
        // zero. For example, two shows followed by dismissProgressDialog("ok") leave one entry,
        // and the dialog stays up.
        pending.add(call)
        val dialog = progressDialog ?: ProgressDialog(this).also {
            it.setOnCancelListener {
                // Cancelling works on a snapshot and empties pending first, so the loop is
                // unaffected if cancel callbacks touch the list.
                val calls = ArrayList(pending)
                pending.clear()
                calls.forEach { call -> call?.cancel() }
            }
            progressDialog = it
        }
        dialog.setMessage(msg)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        if (!dialog.isShowing) dialog.show()
    }

    override fun dismissProgressDialog(msg: String?) {
        // A null msg drops all pending entries at once, while a non-null msg drops only the oldest
        // one.
        if (msg == null) pending.clear() else if (pending.isNotEmpty()) pending.removeAt(0)
        if (pending.isEmpty()) progressDialog?.dismiss()
    }

    fun launch(clazz: Class<out Activity>) {
        startActivity(Intent(this, clazz))
    }

    fun openActivity(clazz: Class<out Activity>) = launch(clazz)

    fun startActivity(clazz: Class<out Activity>) = launch(clazz)

    companion object {

        // Holds each activity from onCreate until onDestroy. activities returns a copy, so callers
        // can iterate while screens open or close.
        private val live = ArrayList<BaseActivity>()
        private var portrait = false
        private var keepScreenOn = false

        /** Live activities, oldest first. */
        val activities: List<BaseActivity>
            get() = ArrayList(live)

        @JvmStatic
        fun activities(): List<BaseActivity> = activities

        /** Live activities that are not finishing, the top one last. */
        @JvmStatic
        fun topActivity(): List<BaseActivity> = live.filter { !it.isFinishing }

        /** Locks new screens to portrait. */
        @JvmStatic
        fun setFlag(flag: Boolean) {
            portrait = flag
        }

        /** Keeps the screen on in new screens. */
        @JvmStatic
        fun setExtraFlag(flag: Boolean) {
            keepScreenOn = flag
        }
    }
}
