/*
 * Exposes the secure-app configuration flag, querying the configuration on every read. The
 * hyphenated JVM getter name cannot be called from Java source.
 */
package app.features

import app.sessionview.ConfigFlags

/**
 * Stellt ein Flag aus [ConfigFlags] bereit.
 */
class ConfigFlagFeature(
        loginFeatureKonfiguration: ConfigFlags
) {
    private val configuration = loginFeatureKonfiguration

    val isEnabled: Boolean
        @JvmName("-isEnabled") get() = configuration.isSecureAppEnabled()
}
