/*
 * Combines the push-notification configuration flag with a Play Services availability check into
 * one property that is true only when both are true.
 */
package app.features

import app.device2.ServiceAvailability
import app.sessionview.ConfigFlags

/**
 * Verbindet [ConfigFlags] und [ServiceAvailability].
 */
class PlayServicesFeature(
        loginFeatureKonfiguration: ConfigFlags,
        hardwareFeatureGooglePlayServices: ServiceAvailability
) {
    private val configuration = loginFeatureKonfiguration
    private val playServices = hardwareFeatureGooglePlayServices

    val isPlayServicesUsable: Boolean
        /**
         * The availability check runs only after the flag has proved true.
         */
        @JvmName("-isPlayServicesUsable") get() = configuration.isPushNotificationsEnabled()
                && playServices.checkAvailability()
}
