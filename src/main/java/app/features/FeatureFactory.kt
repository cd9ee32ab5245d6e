/*
 * Builds the gatekeeping objects that decide whether features are offered. Each create method
 * pairs flags from the session provider with a device check where one is needed, and returns a new
 * instance whose availability the caller then queries. The no-argument constructor wires the app's
 * global context and session through a private constructor. The primary constructor takes both
 * providers directly, and the open camera methods let subclasses return other gates.
 */
package app.features

import android.content.Context
import app.device2.DeviceChecks
import app.session.SessionController
import app.sessionview.SessionFlagsProvider
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.json.Umsatz

open class FeatureFactory(
        val loginFeatures: SessionFlagsProvider,
        val hardwareFeatures: DeviceChecks
) {
    /** Erzeugt die Factory mit Kontext und Session der App. */
    constructor() : this(
            App.CONTEXT,
            App.settings
    )

    /** Baut die Login- und Hardware-Prüfungen aus Kontext und Session. */
    private constructor(context: Context, userSession: SessionController): this(
            SessionFlagsProvider(userSession),
            DeviceChecks(context))

    /**
     * Eine Instanz um Telefonie-Gatekeeping zu erhalten.
     */
    fun createTelephonyFeature() = TelephonyConfigAccess(
            loginFeatures.configFlags,
            hardwareFeatures.telephonyCheck())

    /**
     * Eine Instanz um Camera-Gatekeeping zu erhalten.
     */
    open fun createCameraFeature() = CameraAuthorizedFeature(
            loginFeatures.sessionTypeFlags,
            loginFeatures.configFlags,
            hardwareFeatures.cameraCheck())

    /**
     * Requires both the release check and the customer-communication flag, as ConfigReleaseFeature
     * defines.
     */
    fun createConfigFeature() =
            ConfigReleaseFeature(loginFeatures.sessionTypeFlags, loginFeatures.configFlags)

    /**
     * Wraps the given Umsatz in UmsatzChecks, so availability depends on the release check and on
     * that Umsatz's id and type.
     */
    fun createUmsatzFeature(umsatz: Umsatz) =
            UmsatzFeature(loginFeatures.sessionTypeFlags, UmsatzChecks(umsatz))

    /**
     * Eine Instanz um Play Services-Gatekeeping zu erhalten.
     */
    fun createPlayServicesFeature() = PlayServicesFeature(
            loginFeatures.configFlags, hardwareFeatures.serviceCheck())

    /**
     * Eine Instanz um Kamera-Gatekeeping zu erhalten.
     */
    open fun createCameraOnlyFeature() = CameraFeature(
            loginFeatures.sessionTypeFlags, hardwareFeatures.cameraCheck())

    /**
     * Returns a gate without any release check, since ConfigFlagFeature only reads a configuration
     * flag.
     */
    fun createFlagFeature() = ConfigFlagFeature(loginFeatures.configFlags)

    fun createGatedFeature() = GatedConfigFeature(loginFeatures.sessionTypeFlags, loginFeatures.configFlags)

    fun createActiveFeature() = ActiveFlagFeature(loginFeatures.configFlags)

    fun createBaseFeature() = PlainLoginFeature(loginFeatures.sessionTypeFlags)

    fun createReleaseFeature() = ReleaseFeature(loginFeatures.sessionTypeFlags)

    fun createReleaseOnlyFeature() = ReleaseOnlyFeature(loginFeatures.sessionTypeFlags)
}
