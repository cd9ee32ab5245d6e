/*
 * Makes the camera feature available only when the CameraFeature base check passes and at least
 * one account allows the camera; with no accounts it is never available.
 */
package app.accounts.features

import app.device2.CameraFeatureCheck
import app.features.CameraFeature
import app.sessionview.SessionTypeFlags

/**
 * Feature for checking if any account allows the camera function
 */
class AccountCameraFeature(
    loginFeatureFreigabeberechtigt: SessionTypeFlags,
    hardwareFeatureCamera: CameraFeatureCheck,
    kontenFeatures: AccountCollection
) : CameraFeature(
    loginFeatureFreigabeberechtigt,
    hardwareFeatureCamera
) {

    private val accountCollection: AccountCollection = kontenFeatures

    override fun isAvailable(): Boolean {
        return super.isAvailable() && accountCollection.anyAccountCameraAllowed()
    }

}
