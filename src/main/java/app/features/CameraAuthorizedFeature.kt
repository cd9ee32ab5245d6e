/*
 * Gates a camera feature on three conditions, checked in order: the inherited release check, the
 * photo-transfer configuration flag and the device camera check.
 */
package app.features

import app.device2.CameraFeatureCheck
import app.sessionview.ConfigFlags
import app.sessionview.SessionTypeFlags

/**
 * Ein [HardwareBaseFeature], das funktionierenden Kamera-Zugriff, eine passende Konfiguration und
 * Freigabeberechtigung voraussetzt.
 */
open class CameraAuthorizedFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags,
        loginFeatureKonfiguration: ConfigFlags,
        hardwareFeatureCamera: CameraFeatureCheck
) : HardwareBaseFeature(loginFeatureFreigabeberechtigt) {

    private val configuration = loginFeatureKonfiguration
    private val camera = hardwareFeatureCamera

    /**
     * This is a short-circuit AND, so once an earlier check is false, the configuration and the
     * camera are not queried.
     */
    override fun isAvailable() =
            super.isAvailable()
                    && configuration.isPhotoTransferEnabled()
                    && camera.hasCamera()
}
