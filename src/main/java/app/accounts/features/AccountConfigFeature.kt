/*
 * Makes the configuration feature available only when the CameraAuthorizedFeature check, built
 * from session type flags, config flags and the camera check, passes and some account allows the
 * configurable camera feature.
 */
package app.accounts.features

import app.device2.CameraFeatureCheck
import app.features.CameraAuthorizedFeature
import app.sessionview.ConfigFlags
import app.sessionview.SessionTypeFlags

/**
 * Feature for checking if any account allows the configuration function
 */
class AccountConfigFeature(
    loginFeatureKonfiguration: ConfigFlags,
    loginFeatureFreigabeberechtigt: SessionTypeFlags,
    hardwareFeatureCamera: CameraFeatureCheck,
    kontenFeatures: AccountCollection
) : CameraAuthorizedFeature(
    loginFeatureFreigabeberechtigt,
    loginFeatureKonfiguration,
    hardwareFeatureCamera
) {

    private val accountCollection: AccountCollection = kontenFeatures

    override fun isAvailable(): Boolean {
        // Because && short-circuits, the accounts are scanned only after the base check succeeds.
        return super.isAvailable() && accountCollection.anyAccountConfigAllowed()
    }

}
