/*
 * Makes the delete feature available only when the BaseLoginFeature check passes and some account
 * reports allowsUmbuchung; with no accounts it is unavailable.
 */
package app.accounts.features

import app.features.BaseLoginFeature
import app.sessionview.SessionTypeFlags

/**
 * Feature for checking if any account allows the delete function
 */
class AccountDeleteFeature(
    loginFeatureFreigabeberechtigt: SessionTypeFlags,
    kontenFeatures: AccountCollection
) : BaseLoginFeature(loginFeatureFreigabeberechtigt) {

    private val accountCollection: AccountCollection = kontenFeatures

    override fun isAvailable(): Boolean {
        return super.isAvailable() && accountCollection.anyAccountDeleteAllowed()
    }
}
