/*
 * Reports whether the device declares the camera system feature, through the context's
 * PackageManager.
 */
package app.device2

import android.content.Context
import android.content.pm.PackageManager

class CameraFeatureCheck(private val context: Context) {

    fun hasCamera(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }
}
