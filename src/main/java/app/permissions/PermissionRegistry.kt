/*
 * Built only through getInstance, which reads the package info once per call. A permission granted
 * or revoked later shows up only in a new instance.
 */
package app.permissions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * The permissions this app requests in its manifest, each with whether it is granted at the time
 * the instance was made.
 */
class PermissionRegistry private constructor(val permissions: List<Permission>) {

    class Permission(val name: String, val isGranted: Boolean)

    companion object {
        /** Reads the requested permissions and their grant state from the package manager. */
        fun getInstance(context: Context): PermissionRegistry {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            // The package manager gives null when the manifest requests no permissions; orEmpty
            // turns this into an empty list.
            val names = info.requestedPermissions.orEmpty()
            // Missing flags become an array of zeros, so every permission is then reported as not
            // granted.
            val flags = info.requestedPermissionsFlags ?: IntArray(names.size)
            return PermissionRegistry(names.mapIndexed { index, name ->
                Permission(name, flags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0)
            })
        }
    }
}
