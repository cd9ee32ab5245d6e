/*
 * Login feature that is also gated by whether the account permits an Umbuchung.
 */
package app.login.features

import app.features.BaseLoginFeature
import app.sessionview.SessionTypeFlags

class UmbuchungLoginFeature(
	loginFeatureFreigabeberechtigt: SessionTypeFlags,
	private val kontoFeatures: KontoFeatures)
	: BaseLoginFeature(loginFeatureFreigabeberechtigt) {
	
	/**
	 * Unlike the other account features, this one ignores the account type.
	 */
	override fun isAvailable(): Boolean =
		super.isAvailable() && kontoFeatures.allowsUmbuchung()
}
