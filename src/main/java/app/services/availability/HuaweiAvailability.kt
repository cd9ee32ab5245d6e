/*
 * Checks Huawei Mobile Services on the activity and, for failures the user can resolve, shows the
 * library's error dialog before returning false.
 */
@file:JvmName("HuaweiAvailability")

package app.services.availability

import android.app.Activity
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability

fun isHuaweiAvailable(activity: Activity): Boolean {
    val api = HuaweiApiAvailability.getInstance()
    return api.isHuaweiMobileServicesAvailable(activity).also { resultCode ->
        if (resultCode == ConnectionResult.SUCCESS) {
            // Returns from the whole function and skips the dialog branch.
            return true
        } else if (api.isUserResolvableError(resultCode)) {
            api.getErrorDialog(activity, resultCode, 0).show()
        }
    } == ConnectionResult.SUCCESS
}
