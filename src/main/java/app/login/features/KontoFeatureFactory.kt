package app.login.features

import app.device2.DeviceChecks
import app.features.FeatureFactory
import app.session.SessionController
import app.sessionview.SessionFlagsProvider
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.json.Konto

/**
 * [FeatureFactory] for [Konto]-specific feature creation.
 *
 * @property konto specific [Konto] for which the [LoginFeature]s are being created.
 */
class KontoFeatureFactory(
	loginFeatures: SessionFlagsProvider,
	hardwareFeatures: DeviceChecks,
	private val konto: Konto)
	: FeatureFactory(loginFeatures, hardwareFeatures) {

	/**
	 * Uses the current App user session for the login flags.
	 */
	constructor(konto: Konto) : this(konto, App.settings)

	private constructor(konto: Konto, userSession: SessionController)
		: this(SessionFlagsProvider(userSession), DeviceChecks(), konto)

	/**
	 * Creates a feature that restricts another feature based on the
	 * type of a [Konto].
	 */
	fun createKontoAwareFeature() = KontoAwareLoginFeature(
		loginFeatures.sessionTypeFlags,
		createKontoFeatures())

	/**
	 * Overrides the base camera feature so it also depends on the Konto type.
	 */
	override fun createCameraFeature() = ConfigurableCameraLoginFeature(
		loginFeatures.configFlags,
		loginFeatures.sessionTypeFlags,
		hardwareFeatures.cameraCheck(),
		createKontoFeatures())

	/**
	 * Same camera check without configuration flags, still restricted by the Konto.
	 */
	override fun createCameraOnlyFeature() = CameraKontoLoginFeature(
		loginFeatures.sessionTypeFlags,
		hardwareFeatures.cameraCheck(),
		createKontoFeatures())

	fun createKontoHardwareFeature() = KontoHardwareLoginFeature(
		loginFeatures.sessionTypeFlags,
		createKontoFeatures())
	
	fun createUmbuchungFeature() = UmbuchungLoginFeature(
		loginFeatures.sessionTypeFlags,
		createKontoFeatures())

	/**
	 * Each feature gets its own KontoFeatures for the same Konto.
	 */
	private fun createKontoFeatures() = KontoFeatures(konto)
}
