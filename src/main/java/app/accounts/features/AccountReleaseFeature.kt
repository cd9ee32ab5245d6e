package app.accounts.features

import app.features.ReleaseAuthorizedFeature
import app.sessionview.SessionTypeFlags

/**
 * Feature for checking if any account allows the release function
 */
class AccountReleaseFeature(
    loginFeatureFreigabeberechtigt: SessionTypeFlags,
    private val kontenFeatures: AccountCollection
) : ReleaseAuthorizedFeature(loginFeatureFreigabeberechtigt) {

    override fun isAvailable(): Boolean {
        // Both the base session check and at least one releasable account are required. An empty
        // account list denies.
        return super.isAvailable() && kontenFeatures.anyAccountReleaseAllowed()
    }
}
