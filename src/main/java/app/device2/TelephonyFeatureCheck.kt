/*
 * Reports whether the device declares the telephony system feature, through the context's
 * PackageManager.
 */
package app.device2

import android.content.Context
import android.content.pm.PackageManager

class TelephonyFeatureCheck(private val context: Context) {

    fun hasTelephony(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }
}
