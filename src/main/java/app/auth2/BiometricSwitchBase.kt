/*
 * Binds a switch to the model's unlocked value and refuses to turn it on while biometrics are not
 * enabled. In that case the switch is reset to off and an error dialog names the first unmet
 * device requirement. All other changes go to the base binding.
 */
package app.auth2

import android.content.Context
import android.widget.CompoundButton
import app.binding3.CompoundButtonBinding
import app.errors2.AppError
import app.errors2.BiometricRequirementsErrors
import app.errors2.ErrorCodes
import biometric2.BaseModel
import biometric2.BiometricAuthenticator
import de.prirovik.ihb.bankingapp.core.util.MessageHelper

open class BiometricSwitchBase(
    protected val context: Context,
    compoundButton: CompoundButton,
    private val biometricModel: BaseModel,
    private val biometricService: BiometricAuthenticator) : CompoundButtonBinding(compoundButton, biometricModel.unlocked) {

    private fun resolveStatus() : AppError {
        // The checks run in order (hardware, secure keyguard, enrolled biometrics) and the first
        // failure wins. If all of them pass, unknownError is returned.
        return when {
            !biometricService.isHardwareAvailable() -> BiometricRequirementsErrors.codes.hardware
            !biometricService.isKeyguardSecure() -> BiometricRequirementsErrors.codes.security
            !biometricService.hasEnrolledBiometrics() -> BiometricRequirementsErrors.codes.enrolled
            else -> ErrorCodes.unknownError
        }
    }

    override fun onUserChecked(checked: Boolean) {
        when {
            checked && !isBiometricEnabled() -> {
                compoundButton.isChecked = false
                MessageHelper.showErrorDialog(context, resolveStatus())
            }
            else -> super.onUserChecked(checked)
        }
    }

    protected fun isBiometricEnabled() = biometricModel.biometricEnabled.get()
}
