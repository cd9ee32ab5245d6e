/*
 * Checks whether Google Play services are available. isGmsAvailable only reports the status, while
 * showGmsErrorIfNeeded also shows the library's error dialog when the user can resolve the
 * problem.
 */
@file:JvmName("GmsAvailability")

package app.services.availability

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

fun isGmsAvailable(context: Context): Boolean {
    val api = GoogleApiAvailability.getInstance()
    // 0 means the services are available
    val isGmsAvailable = api.isGooglePlayServicesAvailable(context) == 0

    return isGmsAvailable
}

fun showGmsErrorIfNeeded(activity: Activity): Boolean {
    val api = GoogleApiAvailability.getInstance()
    val resultCode = api.isGooglePlayServicesAvailable(activity)
    val isGmsAvailable = resultCode == 0
    if (!isGmsAvailable && api.isUserResolvableError(resultCode)) {
        // Request code 0 is passed, and a null dialog is skipped.
        api.getErrorDialog(activity, resultCode, 0)?.show()
    }

    return isGmsAvailable
}
