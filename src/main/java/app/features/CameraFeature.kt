/*
 * Gates a feature on the inherited release check and the device camera check only, without the
 * photo-transfer flag that CameraAuthorizedFeature also requires.
 */
package app.features

import app.device2.CameraFeatureCheck
import app.sessionview.SessionTypeFlags

/**
 * Ein [HardwareBaseFeature], das funktionierenden Kamera-Zugriff und Freigabeberechtigung
 * voraussetzt.
 */
open class CameraFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags,
        hardwareFeatureCamera: CameraFeatureCheck
) : HardwareBaseFeature(loginFeatureFreigabeberechtigt) {

    private val camera = hardwareFeatureCamera

    override fun isAvailable() = super.isAvailable()
            && camera.hasCamera()
}
