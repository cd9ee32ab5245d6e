/*
 * Camera feature that passes only when the base session, configuration and camera checks pass and
 * the account's type is GiroKonto.
 */
package app.login.features

import app.device2.CameraFeatureCheck
import app.features.CameraAuthorizedFeature
import app.sessionview.ConfigFlags
import app.sessionview.SessionTypeFlags

/**
 * [CameraAuthorizedFeature] that also depends on the properties of
 * a specific [Konto].
 */
class ConfigurableCameraLoginFeature(
	loginFeatureKonfiguration: ConfigFlags,
	loginFeatureFreigabeberechtigt: SessionTypeFlags,
	hardwareFeatureCamera: CameraFeatureCheck,
	private val kontoFeatures: KontoFeatures)
	: CameraAuthorizedFeature(loginFeatureFreigabeberechtigt, loginFeatureKonfiguration, hardwareFeatureCamera) {

	/**
	 * The account check runs only after the base checks have passed.
	 */
	override fun isAvailable(): Boolean =
		super.isAvailable() && kontoFeatures.allowsConfigurableCameraFeature()
}
