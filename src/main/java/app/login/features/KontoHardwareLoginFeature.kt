/*
 * Hardware feature that also requires the account to be a GiroKonto.
 */
package app.login.features

import app.features.HardwareBaseFeature
import app.sessionview.SessionTypeFlags

class KontoHardwareLoginFeature(
	loginFeatureFreigabeberechtigt: SessionTypeFlags,
	private val kontoFeatures: KontoFeatures)
	: HardwareBaseFeature(loginFeatureFreigabeberechtigt) {

	/**
	 * Both the base check and the account type must pass.
	 */
	override fun isAvailable(): Boolean =
		super.isAvailable() && kontoFeatures.allowsHardwareFeature()
}
