/*
 * Offers a feature for one Umsatz only when the release check inherited through
 * SecondaryLoginFeature passes and isReturnableDebit holds, which needs a non-empty id and type
 * RueckgabefaehigeSelbenor.
 */
package app.features

import app.sessionview.SessionTypeFlags

/**
 * Ein [SecondaryLoginFeature], das Freigabeberechtigung und eine rückgabefähige Selbenor
 * voraussetzt.
 */
class UmsatzFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags,
        umsatzFeatures: UmsatzChecks
) : SecondaryLoginFeature(loginFeatureFreigabeberechtigt) {
    private val umsatzFeatures = umsatzFeatures

    override fun isAvailable() =
            super.isAvailable()
                    && umsatzFeatures.isReturnableDebit
}
