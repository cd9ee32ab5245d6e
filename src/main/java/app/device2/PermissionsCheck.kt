/*
 * Reports whether every permission in the registry for this context is granted; an empty list
 * counts as granted.
 */
package app.device2

import android.content.Context
import app.permissions.PermissionRegistry

class PermissionsCheck(private val context: Context) {

    fun allGranted(): Boolean {
        return PermissionRegistry.getInstance(context).permissions.all { it.isGranted }
    }
}
