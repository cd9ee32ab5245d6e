/*
 * Builds the per-account feature checks from session flags, device checks and one
 * AccountCollection made once from the Konto list. Every feature this factory creates shares that
 * collection. The create methods that need a camera fetch a new camera check from hardwareFeatures
 * on each call. The public one-argument constructor takes only the Konto list and fills in the
 * rest from App.settings, wrapped in a SessionFlagsProvider with a fresh DeviceChecks.
 */
package app.accounts.features

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.json.Konto
import app.device2.DeviceChecks
import app.features.FeatureFactory
import app.session.SessionController
import app.sessionview.SessionFlagsProvider

class AccountAppFeatures (
    loginFeatures : SessionFlagsProvider,
    hardwareFeatures: DeviceChecks,
    kontoList : List<Konto>
) : FeatureFactory(loginFeatures, hardwareFeatures) {

    /**
     * Built once per factory, so every feature created below reads the same wrapped accounts.
     */
    private val accountCollection = AccountCollection(kontoList)

    fun createAccountReleaseFeature(): AccountReleaseFeature {
        return AccountReleaseFeature(
            loginFeatures.sessionTypeFlags,
            accountCollection
        )
    }

    override fun createCameraFeature(): AccountConfigFeature {
        return AccountConfigFeature(
            loginFeatures.configFlags,
            loginFeatures.sessionTypeFlags,
            hardwareFeatures.cameraCheck(),
            accountCollection
        )
    }

    override fun createCameraOnlyFeature(): AccountCameraFeature {
        return AccountCameraFeature(
            loginFeatures.sessionTypeFlags,
            hardwareFeatures.cameraCheck(),
            accountCollection
        )
    }

    fun createAccountDetailFeature(): AccountDetailFeature {
        return AccountDetailFeature(
            loginFeatures.sessionTypeFlags,
            accountCollection
        )
    }

    fun createAccountDeleteFeature(): AccountDeleteFeature {
        return AccountDeleteFeature(
            loginFeatures.sessionTypeFlags,
            accountCollection
        )
    }

    /**
     * Chains through the private constructor, so App.settings is read once, at construction.
     */
    constructor(kontoList : List<Konto>) : this(
        kontoList,
        App.settings
    )

    private constructor(
        kontoList: List<Konto>,
        userSession: SessionController
    ) : this(
        SessionFlagsProvider(userSession),
        DeviceChecks(),
        kontoList
    )

    fun createAccountOverviewFeature(): AccountOverviewFeature {
        return AccountOverviewFeature(
            accountCollection
        )
    }

}
