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

    val configName: String
        /**
         * Holds the configured contact phone number, not a name; read on every access, never
         * cached.
         */
        @JvmName("-configName") get() = configuration.getContactPhoneNumber()

    val isTelephonyAvailable: Boolean
        @JvmName("-isTelephonyAvailable") get() = telephony.hasTelephony()

    val isConfigEnabled: Boolean
        /**
         * Only reflects configuration; isAvailable combines it with isTelephonyAvailable.
         */
        @JvmName("-isConfigEnabled") get() = configuration.hasContactPhoneNumber()

    /**
     * Telephony and a configured number together, as the contact menu asks before offering a call.
     */
    fun isAvailable() = isTelephonyAvailable && isConfigEnabled
}
