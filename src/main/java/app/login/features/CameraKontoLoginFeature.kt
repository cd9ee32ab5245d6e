package app.login.features

import app.device2.CameraFeatureCheck
import app.features.CameraFeature
import app.sessionview.SessionTypeFlags

/**
 * [CameraFeature] that also depends on the properties of
 * a specific [Konto].
 */
class CameraKontoLoginFeature(
	loginFeatureFreigabeberechtigt: SessionTypeFlags,
	hardwareFeatureCamera: CameraFeatureCheck,
	private val kontoFeatures: KontoFeatures) :
	CameraFeature(loginFeatureFreigabeberechtigt, hardwareFeatureCamera) {

	/**
	 * Combines the base camera check with the Konto's camera rule, which requires a GiroKonto.
	 */
	override fun isAvailable(): Boolean =
		super.isAvailable() && kontoFeatures.allowsCameraFeature()
}
