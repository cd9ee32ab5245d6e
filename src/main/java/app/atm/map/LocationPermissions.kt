/*
 * Each function captures its context or activity and returns a lambda, so the controller decides
 * when a check, request, dialog or settings jump happens. Every answer arrives through the
 * callback; the state check answers before its lambda returns.
 */
package app.atm.map

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.settings.AppSettingsNavigation
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestLocation
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestLocationForGeldautomatensuche
import de.prirovik.ihb.bankingapp.core.framework.permissions.Permissions
import de.prirovik.ihb.mobile.app.R

/**
 * The location permission steps of the ATM search as callback-taking lambdas for the map
 * controllers.
 */
object LocationPermissions {
    /**
     * Reads the state anew on every call of the lambda, so the answer can change between calls.
     */
    fun observePermissionState(context: Context): ((PermissionState) -> Unit) -> Unit = { callback ->
        callback(if (PermissionRequestLocation.hasPermission(context)) PermissionState.Granted else PermissionState.Denied)
    }

    /**
     * A denial is only reported back; the controller then shows its own explanation dialog
     * instead of the request's settings dialog.
     */
    fun requestLocationPermission(activity: NavigatorActivity): ((PermissionState) -> Unit) -> Unit = { callback ->
        Permissions.requestPermission(activity, object : PermissionRequestLocationForGeldautomatensuche(activity) {
            override fun onPermissionGranted() {
                callback(PermissionState.Granted)
            }

            // Both temporary and permanent denial become Denied; the permanently flag is not
            // passed on.
            override fun onPermissionDenied(permanently: Boolean) {
                callback(PermissionState.Denied)
            }
        })
    }

    /**
     * Not cancelable, so back and outside taps do not close it, and each answer comes from one of
     * the two buttons.
     */
    fun showPermissionRationale(context: Context): ((DialogChoice) -> Unit) -> Unit = { callback ->
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(R.string.permission_denied_title)
            .setMessage(R.string.permission_rationale_message_location_geldautomatensuche)
            .setPositiveButton(R.string.permission_denied_button_positive) { _, _ ->
                callback(DialogChoice.Confirmed)
            }
            .setNegativeButton(R.string.permission_denied_button_negative) { _, _ ->
                callback(DialogChoice.Cancelled)
            }
            .show()
    }

    /**
     * Returns the action without running it; each call of the action starts the app settings
     * navigation.
     */
    fun openAppSettingsAction(context: Context): () -> Unit = {
        Navigator.startNavigation(context, AppSettingsNavigation())
    }
}
