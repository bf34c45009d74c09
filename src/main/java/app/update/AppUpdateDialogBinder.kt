/*
 * Fills the dialog's appUpdater from its activity. The cast throws unless that activity is an
 * AppUpdaterActivity.
 */
package app.update

import com.selrevan.base.AppUpdaterActivity

object AppUpdateDialogBinder {

    fun bind(dialog: AppUpdateDialog) {
        dialog.appUpdater = (dialog.activity as AppUpdaterActivity).getUpdater()
    }
}
