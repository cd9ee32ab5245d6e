/*
 * Fixes the request to the fine location permission and offers a static check of whether it is
 * granted. Subclasses only swap the rationale message shown in the settings dialog, which defaults
 * to the generic location text.
 */
package de.prirovik.ihb.bankingapp.core.framework.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import de.prirovik.ihb.mobile.app.R

abstract class PermissionRequestLocation : PermissionRequest {

    constructor(context: Context, @StringRes messageResId: Int = R.string.permission_rationale_message_location_generic) : super(context, LOCATION_PERMISSION, messageResId)

    companion object {

        const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

        // Checks fine location only, so a context that holds just coarse location still yields
        // false.
        fun hasPermission(context: Context) =
            ContextCompat.checkSelfPermission(
                context,
                LOCATION_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED

    }

}
