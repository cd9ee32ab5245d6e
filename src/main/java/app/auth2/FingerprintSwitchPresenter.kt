/*
 * A biometric switch that is turned on while biometrics are enabled but no fingerprint
 * authorization is recorded also asks the registered device manager for its status. It shows a
 * dialog if fingerprint is already in use or if the query fails. Of the two public constructors,
 * one takes a ToggleState that serves both as the bound model and as the authorization source. The
 * other takes a plain BaseModel and leaves the authorization source null.
 */
package app.auth2

import android.content.Context
import android.widget.CompoundButton
import app.di.SecureAppDeviceManager
import app.errors2.BiometricSecureAppErrors
import remote.AuthCallback
import remote.AuthErrorCode
import biometric2.BaseModel
import biometric2.BiometricAuthenticator
import biometric2.ToggleState
import de.prirovik.ihb.bankingapp.core.util.MessageHelper

class FingerprintSwitchPresenter private constructor(
    context: Context,
    compoundButton: CompoundButton,
    biometricModel: BaseModel,
    biometricService: BiometricAuthenticator,
    private val applicationRemote: SecureAppDeviceManager,
    private val biometricAuthorizeModel: ToggleState?) : BiometricSwitchBase(context, compoundButton, biometricModel, biometricService) {


    @Suppress("unused")
    constructor(context: Context,
                compoundButton: CompoundButton,
                biometricModel: ToggleState,
                biometricService: BiometricAuthenticator,
                applicationRemote: SecureAppDeviceManager)
            : this(context, compoundButton,
            biometricModel,
            biometricService,
            applicationRemote,
            biometricModel)

    @Suppress("unused")
    constructor(context: Context,
                compoundButton: CompoundButton,
                biometricModel: BaseModel,
                biometricService: BiometricAuthenticator,
                applicationRemote: SecureAppDeviceManager)
            : this(context,
            compoundButton,
            biometricModel,
            biometricService,
            applicationRemote,
            null)

    private fun requestFingerprintEnrollment() {
        // Without registration no query is made and no dialog appears.
        if (applicationRemote.isRegistered()) {
            applicationRemote.requestStatus(object : AuthCallback<Boolean> {
                override fun onSuccess(fingerprintEnabled: Boolean) {
                    if (fingerprintEnabled) {
                        MessageHelper.showErrorDialog(context, BiometricSecureAppErrors.codes.alreadyUsed)
                    }
                }

                override fun onError(errorCode: AuthErrorCode, message: String) {
                    // A ServiceNotFound error is ignored silently, and any other error code shows
                    // the query-failed dialog.
                    if (errorCode != AuthErrorCode.ServiceNotFound) {
                        MessageHelper.showErrorDialog(context, BiometricSecureAppErrors.codes.queryFailed)
                    }
                }
            })
        }
    }

    override fun onUserChecked(checked: Boolean) {
        if (checked && isBiometricEnabled() && !isFingerprintAuthorized()) {
            this.requestFingerprintEnrollment()
        }

        // This call runs whether or not a query was issued, and the toggle change does not depend
        // on the query's result.
        super.onUserChecked(checked)
    }

    /**
     * This is false when no authorization model was given, so with the BaseModel constructor every
     * qualifying check issues a query.
     */
    private fun isFingerprintAuthorized() = biometricAuthorizeModel.let { it != null && it.primaryFlag.get() }

}
