package app.accounts.features

import app.features.DefaultPermission

/**
 * Feature for checking if any account allows overview
 */
class AccountOverviewFeature(kontenFeatures: AccountCollection) : DefaultPermission() {

    private val accountCollection: AccountCollection = kontenFeatures

    override val isAllowed: Boolean get() {
        // Requires the default permission and at least one account allowing overview.
        return super.isAllowed && accountCollection.anyAccountOverviewAllowed()
    }
}
