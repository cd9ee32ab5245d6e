/*
 * Fixes the request to the notification posting permission and provides a static granted check.
 * Subclasses may pass their own rationale message. Otherwise the push notification text appears in
 * the settings dialog.
 */
package de.prirovik.ihb.bankingapp.core.framework.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import de.prirovik.ihb.mobile.app.R

abstract class PermissionRequestPushNotifications : PermissionRequest {

    constructor(context: Context, @StringRes messageResId: Int = R.string.permission_rationale_message_push_notifications) : super(context, NOTIFICATIONS_PERMISSION, messageResId)

    companion object {

        const val NOTIFICATIONS_PERMISSION = Manifest.permission.POST_NOTIFICATIONS

        // Compares against PERMISSION_GRANTED, so any other result, denial included, counts as not
        // granted.
        fun hasPermission(context: Context) =
            ContextCompat.checkSelfPermission(
                context,
                NOTIFICATIONS_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED

    }

}
