/*
 * Wraps NotificationManagerCompat for a context. isEnabled asks the system on every read whether
 * the app may post notifications.
 */
package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationHelper private constructor(private val manager: NotificationManagerCompat) {

    val isEnabled: Boolean
        get() = manager.areNotificationsEnabled()

    companion object {
        fun from(context: Context) = NotificationHelper(NotificationManagerCompat.from(context))
    }
}
