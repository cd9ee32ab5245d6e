package app.features

import app.sessionview.ConfigFlags

/**
 * Stellt ein Flag aus [ConfigFlags] bereit.
 */
class ActiveFlagFeature(
        loginFeatureKonfiguration: ConfigFlags
) {
    private val configuration = loginFeatureKonfiguration

    /**
     * Reads appointment booking straight from configuration; no session check applies.
     */
    fun isActive() = configuration.isAppointmentBookingEnabled()
}
