/*
 * Declares the contract for biometric checks and for BiometricPrompt authentication, where the
 * implementation builds a CryptoObject and AuthenticationCallback, hands them to a caller-supplied
 * launcher, and reports a SecretKey through ResultCallback2 while progress goes to AuthCallback.
 */
package biometric2

import android.os.CancellationSignal
import androidx.biometric.BiometricPrompt
import app.callbacks.ResultCallback2
import javax.crypto.SecretKey

public interface BiometricAuthenticator {
  public fun isHardwareAvailable() : Boolean
  /**
   * The authenticate lambda receives the same CryptoObject and AuthenticationCallback pair that
   * BiometricPrompt.authenticate takes.
   */
  public fun authenticateWithCrypto(authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit, authenticationCallback: BiometricAuthenticator.AuthCallback, serviceCallback: ResultCallback2<SecretKey>)
  public fun authenticateWithSecretKey(authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit, masterSecretKey: SecretKey, authenticationCallback: BiometricAuthenticator.AuthCallback, serviceCallback: ResultCallback2<SecretKey>)
  public fun deleteMasterKey() : Boolean
  public fun isMasterKeyStored() : Boolean
  public fun hasEnrolledBiometrics() : Boolean
  public fun isUsable() : Boolean
  public fun isKeyguardSecure() : Boolean

  /**
   * onStarted receives a CancellationSignal, the Android type used to cancel an operation already
   * under way.
   */
  public interface AuthCallback {
    public fun onSucceeded()
    public fun onError(errorInfo: String)
    public fun onFailed()
    public fun onStarted(cancelAuthentication: CancellationSignal)
  }
}
