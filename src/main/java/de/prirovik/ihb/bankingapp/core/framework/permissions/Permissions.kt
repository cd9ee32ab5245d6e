/*
 * Starts a permission request. If the permission is already granted, onPermissionGranted runs at
 * once. Otherwise the request is stored on the activity and the system permission dialog is shown
 * with a fixed request code.
 */
package de.prirovik.ihb.bankingapp.core.framework.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity

object Permissions {

    /**
     * The same code is used for every permission asked through this object.
     */
    const val REQUEST_CODE = 101

    fun requestPermission(activity: NavigatorActivity, permissionRequest: PermissionRequest) {
        if (isPermissionGranted(activity, permissionRequest)) {
            permissionRequest.onPermissionGranted()
        } else {
            // Stored before the system dialog opens. The activity holds one request, so a later
            // call overwrites an earlier one.
            activity.permissionRequest = permissionRequest
            // Asks for exactly one permission per call, the one carried by the request.
            ActivityCompat.requestPermissions(activity,
                arrayOf(permissionRequest.permission),
                REQUEST_CODE)
        }
    }

    private fun isPermissionGranted(context: Context, permissionRequest: PermissionRequest): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permissionRequest.permission
        ) == PackageManager.PERMISSION_GRANTED
    }

}
