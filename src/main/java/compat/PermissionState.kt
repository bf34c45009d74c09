/*
 * Returns ContextCompat's granted-or-denied result code for one permission in the given context.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionState {

    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
