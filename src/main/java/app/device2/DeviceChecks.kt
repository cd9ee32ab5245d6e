/*
 * Hands out device checkers that all share one context, either the one passed in or App.CONTEXT.
 * Each getter builds a new checker on every call, so no checker is cached.
 */
package app.device2

import android.content.Context
import de.prirovik.ihb.bankingapp.App

class DeviceChecks(private val context: Context) {

    /**
     * Falls back to the application context App.CONTEXT.
     */
    constructor() : this(context = App.CONTEXT)

    fun cameraCheck(): CameraFeatureCheck {
        return CameraFeatureCheck(context = context)
    }

    fun permissionCheck(): PermissionsCheck {
        return PermissionsCheck(context = context)
    }

    fun serviceCheck(): ServiceAvailability {
        return ServiceAvailability(context = context)
    }

    fun telephonyCheck(): TelephonyFeatureCheck {
        return TelephonyFeatureCheck(context = context)
    }

}
