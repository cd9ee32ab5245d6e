/*
 * Offers a feature only when the release check inherited from AbstractLoginFeature passes and
 * customer communication is enabled in the configuration.
 */
package app.features

import app.sessionview.ConfigFlags
import app.sessionview.SessionTypeFlags

/**
 * Ein [AbstractLoginFeature], das Freigabeberechtigung und ausgewählte Konfiguration voraussetzt.
 */
class ConfigReleaseFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags,
        loginFeatureKonfiguration: ConfigFlags
) : AbstractLoginFeature(loginFeatureFreigabeberechtigt) {

    private val configuration = loginFeatureKonfiguration

    /**
     * The configuration is read only if the release check passed.
     */
    override fun isAvailable() =
            super.isAvailable()
                    && configuration.isCustomerCommunicationEnabled()
}
