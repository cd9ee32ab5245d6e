/*
 * Answers every BiometricAuthenticator call with a fixed result, so no biometric prompt is ever
 * shown.
 */
package app.demo

import androidx.biometric.BiometricPrompt
import app.callbacks.ResultCallback2
import app.errors2.BiometricRequirementsErrors
import biometric2.BiometricAuthenticator
import javax.crypto.SecretKey

/**
 * Demo biometric service: the demo has no biometric hardware and no stored master key, so every
 * check is false and an authentication request is answered with the hardware error.
 */
class BiometricAuthStub : BiometricAuthenticator {
    override fun isHardwareAvailable(): Boolean = false

    override fun isUsable(): Boolean = false

    override fun hasEnrolledBiometrics(): Boolean = false

    override fun isKeyguardSecure(): Boolean = false

    override fun isMasterKeyStored(): Boolean = false

    /**
     * The authenticate function and authenticationCallback are never used. Only serviceCallback
     * hears of the request, synchronously on the calling thread.
     */
    override fun authenticateWithCrypto(
        authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit,
        authenticationCallback: BiometricAuthenticator.AuthCallback,
        serviceCallback: ResultCallback2<SecretKey>
    ) {
        serviceCallback.onError(BiometricRequirementsErrors.hardware)
    }

    /**
     * Gives the same answer as authenticateWithCrypto, and the given master key is not touched.
     */
    override fun authenticateWithSecretKey(
        authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit,
        masterSecretKey: SecretKey,
        authenticationCallback: BiometricAuthenticator.AuthCallback,
        serviceCallback: ResultCallback2<SecretKey>
    ) {
        serviceCallback.onError(BiometricRequirementsErrors.hardware)
    }

    /**
     * Returns false, since nothing was ever stored.
     */
    override fun deleteMasterKey(): Boolean = false
}
