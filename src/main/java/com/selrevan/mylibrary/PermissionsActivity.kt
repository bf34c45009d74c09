/*
 * Lets subclasses request runtime permissions with a callback. requestPermissionsWithCallback
 * drops permissions that are already granted and calls back true at once if none remain. Otherwise
 * it stores the callback under a request code and asks the system. onRequestPermissionsResult
 * removes the callback for that code and passes whether every result was granted.
 */
package com.selrevan.mylibrary

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import compat.PermissionState

abstract class PermissionsActivity : BaseActivity() {

    /**
     * Pending callbacks keyed by request code. A second request for the same missing permissions
     * gets the same code and replaces the earlier callback.
     */
    private val permissionsResultMap = HashMap<Int, ((granted: Boolean) -> Unit)>()

    fun requestPermissionsWithCallback(permissions: Array<out String>, result: (granted: Boolean) -> Unit) {
        val ungrantedPermissions = mutableListOf<String>()
        permissions.forEach {
            if (PermissionState.check(this, it) != PackageManager.PERMISSION_GRANTED)
                ungrantedPermissions.add(it)
        }
        if (ungrantedPermissions.isEmpty()) result(true) else {
            // Request code derived from the missing permissions, kept within 16 bits
            val code = ungrantedPermissions.hashCode().and(0xFFFF)
            permissionsResultMap[code] = result
            ActivityCompat.requestPermissions(this, ungrantedPermissions.toTypedArray(), code)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val result = permissionsResultMap.remove(requestCode)
        if (result != null) {
            result(grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            return
        }
    }
}
