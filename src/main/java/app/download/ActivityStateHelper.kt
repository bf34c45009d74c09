/*
 * All four functions share one key, "updater", for both the intent extra and the saved bundle.
 * restoreState also copies the restored value back into the intent, so a later setup reads the
 * same updater. A missing entry passes null to setUpdater.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.base.AppUpdaterActivity
import com.selrevan.base.bean.AppUpdater

/** Starts AppUpdaterActivity with an AppUpdater, and saves and restores it there. */
@Suppress("DEPRECATION")
object ActivityStateHelper {

    fun start(context: Context, updater: AppUpdater) {
        context.startActivity(Intent(context, AppUpdaterActivity::class.java).putExtra("updater", updater))
    }

    fun setup(activity: AppUpdaterActivity) {
        activity.setUpdater(activity.intent.getSerializableExtra("updater") as AppUpdater?)
    }

    fun restoreState(activity: AppUpdaterActivity, savedInstanceState: Bundle) {
        activity.setUpdater(savedInstanceState.getSerializable("updater") as AppUpdater?)
        activity.intent.putExtra("updater", activity.getUpdater())
    }

    fun saveState(activity: AppUpdaterActivity, outState: Bundle) {
        outState.putSerializable("updater", activity.getUpdater())
    }
}
