/*
 * Offers a feature when the inherited release check passes and cash payment is enabled in the
 * configuration. The configuration is not consulted if the release check fails.
 */
package app.features

import app.sessionview.ConfigFlags
import app.sessionview.SessionTypeFlags

/**
 * Ein [LoginFeatureBase], das ausgewählte Konfiguration und Freigabeberechtigung voraussetzt.
 */
class GatedConfigFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags,
        loginFeatureKonfiguration: ConfigFlags
) : LoginFeatureBase(loginFeatureFreigabeberechtigt) {
    private val configuration = loginFeatureKonfiguration

    override fun isAvailable() =
            super.isAvailable()
                    && configuration.isCashPaymentEnabled()
}
