/*
 * Fixes the request to the camera permission and offers a static check of whether it is already
 * granted. Subclasses choose only the rationale message, with the generic camera text as the
 * default.
 */
package de.prirovik.ihb.bankingapp.core.framework.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import de.prirovik.ihb.mobile.app.R

abstract class PermissionRequestCamera : PermissionRequest {

    constructor(context: Context, @StringRes messageResId: Int = R.string.permission_rationale_message_camera_generic) : super(context, CAMERA_PERMISSION, messageResId)

    companion object {

        const val CAMERA_PERMISSION = Manifest.permission.CAMERA

        // True only when the given context currently holds the camera permission.
        fun hasPermission(context: Context) =
            ContextCompat.checkSelfPermission(
                context,
                CAMERA_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED

    }

}
