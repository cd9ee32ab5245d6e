package app.features

import app.sessionview.ConfigFlags

/**
 * Stellt ein Flag aus [ConfigFlags] bereit.
 */
class ConfigFlagFeature(
        loginFeatureKonfiguration: ConfigFlags
) {
    private val configuration = loginFeatureKonfiguration

    /**
     * Exposes the secure-app flag, without any session restriction check.
     */
    fun isEnabled(): Boolean = configuration.isSecureAppEnabled()
}
