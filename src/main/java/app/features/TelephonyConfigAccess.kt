/*
 * Gives separate read-only views of the configured contact phone number and of the device
 * telephony check, and leaves combining them to callers.
 */
package app.features

import app.device2.TelephonyFeatureCheck
import app.sessionview.ConfigFlags

/**
 * Verbindet [ConfigFlags] und [TelephonyFeatureCheck].
 */
class TelephonyConfigAccess(
        loginFeatureKonfiguration: ConfigFlags,
        hardwareFeatureTelephony: TelephonyFeatureCheck
) {
    private val configuration = loginFeatureKonfiguration
    private val telephony = hardwareFeatureTelephony

    /**
     * Can be null, as its type allows. isConfigEnabled reports through its own call whether a
     * number is present.
     */
    val configName: String?
        @JvmName("-configName") get() = configuration.getContactPhoneNumber()

    val isTelephonyAvailable: Boolean
        @JvmName("-isTelephonyAvailable") get() = telephony.hasTelephony()

    val isConfigEnabled: Boolean
        @JvmName("-isConfigEnabled") get() = configuration.hasContactPhoneNumber()
}
