package util

import android.app.Activity
import android.content.Intent

object ActivityHelper {

    /** Logs out: clears the token and the saved user; with an activity given, restarts the app from it, which leads to login. */
    fun redirectToLogin(activity: Activity?) {
        Prefs.saveToken(null)
        Prefs.saveUser(null)
        activity?.packageManager?.getLaunchIntentForPackage(activity.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(it)
        }
    }
}
