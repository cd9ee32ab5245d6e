package app.login.features

import app.features.ReleaseAuthorizedFeature
import app.sessionview.SessionTypeFlags

/**
 * [ReleaseAuthorizedFeature] that also depends on the properties of
 * a specific [Konto].
 */
class KontoAwareLoginFeature(
	loginFeatureFreigabeberechtigt: SessionTypeFlags,
	private val kontoFeatures: KontoFeatures)
	: ReleaseAuthorizedFeature(loginFeatureFreigabeberechtigt) {

	/**
	 * Available only when the base release check passes and the Konto is a GiroKonto.
	 */
	override fun isAvailable(): Boolean =
		super.isAvailable() && kontoFeatures.allowsKontoAwareFeature()
}
