package app.features

import androidx.annotation.CallSuper
import app.sessionview.SessionTypeFlags

/**
 * Basisklasse der Login-Features, die die Freigabeberechtigung prüft.
 */
abstract class AbstractLoginFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags
) {
    /**
     * All availability checks derive from this flag; a restricted session makes every subclass
     * unavailable regardless of its own checks.
     */
    private val releaseFeature = loginFeatureFreigabeberechtigt

    /**
     * Ist die hiesige Funktionalität verfügbar? Ableitende Klassen rufen typischerweise
     * `super.isAvailable()` und ergänzen weitere Prüfungen.
     */
    @CallSuper
    open fun isAvailable() =
            releaseFeature.isNotRestricted()
}
