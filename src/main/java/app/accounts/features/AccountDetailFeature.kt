/*
 * Makes the detail feature available only when the HardwareBaseFeature check passes and some
 * account reports allowsHardwareFeature; with no accounts it is unavailable.
 */
package app.accounts.features

import app.features.HardwareBaseFeature
import app.sessionview.SessionTypeFlags

/**
 * Feature for checking if any account allows the detail function
 */
class AccountDetailFeature(
    loginFeatureFreigabeberechtigt: SessionTypeFlags,
    kontenFeatures: AccountCollection
) : HardwareBaseFeature(loginFeatureFreigabeberechtigt) {

    private val accountCollection: AccountCollection = kontenFeatures

    override fun isAvailable(): Boolean {
        return super.isAvailable() && accountCollection.anyAccountDetailAllowed()
    }
}
