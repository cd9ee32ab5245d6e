/*
 * Coordinates unlocking with a password, a stored key or a biometric-settings key, always
 * finishing with a biometric scan. A valid password becomes a Lanbevo for the MasterKeyProvider.
 * The resulting key resets the failed-attempt counter and then either loads the user list to start
 * a session or refreshes an existing one. Successful paths end in authenticateBiometric, whose
 * listener reports to model.unlockState whether a refreshed server session is available.
 */
package app.lanbevo

import androidx.biometric.BiometricPrompt
import app.callbacks.ResultCallback2
import app.demo.DemoSession
import app.demo.KeyDerivationService
import app.demo.UserStoreStub
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.session.ActiveSessionHolder
import app.session.SessionController
import app.session.SessionManager
import app.user.storage.StoredUserData
import app.validation2.ValidationErrors
import app.validation6.ObservableStringValidator
import app.validation6.Validator
import biometric2.BaseBiometricController
import biometric2.BiometricSettingsController
import de.prirovik.ihb.bankingapp.feature.session.SessionRefresher
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import de.prirovik.ihb.bankingapp.json.SessionRefresh
import registration.Lanbevo
import javax.crypto.SecretKey

class UnlockController(
    private val model: LanbevoState,
    private val biometricController: BiometricSettingsController,
    private val lockingService: MasterKeyProvider,
    private val userService: SessionManager,
    userTokenService: UserTokenService,
    private val refreshService: SessionRefresher,
    private val userSecurity: ActiveSessionHolder,
    private val userSession: SessionController,
    preferences: IncorrectAttemptCounter,
    private val biometricAuthentication: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit
) {

  /**
   * unlockWithBiometrics does nothing unless this validator accepts the current password.
   */
  private val lockoutState: Validator = ObservableStringValidator(model.passwordState, DefaultLanbevoMapper())
  /**
   * Subscribes to passwordState on creation, so each invalid validation set by markInvalid
   * increments the persisted attempt counter.
   */
  private val tokenSync = LoginAttemptTracker(
      model.passwordState,
      model.unlockState.observableAppError,
      userTokenService,
      preferences
  )

  init {
    // A key delivered by biometric settings follows the same steps as a password unlock: reset the
    // attempt counter, then open or refresh the session.
    biometricController.setCallback(object : BiometricSettingsController.SettingsCallback {
      override fun onSuccess2(secretMasterKey: SecretKey) {
        resetTokens()
        unlockWithMasterKey(secretMasterKey)
      }

      override fun onError(
          appError: AppError) {
        model.unlockState.onError(appError)
      }
    })
  }

  private fun authenticateBiometric(sessionAvailable: Boolean) {
    // Throws if getMasterKey returns null. Callers reach this right after startSession, or when
    // userSecurity already reported a session.
    val key = userSecurity.getMasterKey()!!
    biometricController.tryAuthenticate(
        biometricAuthentication,
        BiometricAuthCallback(
            key,
            this,
            sessionAvailable
        )
    )
  }

  private fun unlockWithMasterKey(masterKey: SecretKey) {
    // Without a local session, the user list is loaded with the key and a session is started.
    // Otherwise only the server session is refreshed.
    if (!userSecurity.hasSession()) {
      userService.loadUserList(
          masterKey,
          object : ResultCallback2<StoredUserData> {
            override fun onSuccess(v: StoredUserData) {
              userSecurity.startSession(masterKey, v)
              authenticateBiometric(false)
            }

            override fun onError(appError: AppError) {
              model.unlockState.onError(appError)
            }

            override fun onCancelled() {
              model.unlockState.onCancelled()
            }
          }
      )
    } else {
      refreshSession()
    }
  }

  private fun fetchSessionWithKey(masterKey: SecretKey) {
    // Mirrors the no-session branch of unlockWithMasterKey, but loads the user list from
    // UserStoreStub instead of SessionManager.
    UserStoreStub().loadUserList(
        masterKey,
        object : ResultCallback2<StoredUserData> {
          override fun onSuccess(v: StoredUserData) {
            userSecurity.startSession(masterKey, v)
            authenticateBiometric(false)
          }

          override fun onError(appError: AppError) {
            model.unlockState.onError(appError)
          }

          override fun onCancelled() {
            model.unlockState.onCancelled()
          }
        })
  }

  private fun resetTokens() {
    tokenSync.clearPreferences()
  }

  private fun refreshSession() {
    // With no server session there is nothing to refresh, so the scan runs with sessionAvailable
    // false.
    if (userSession.hasSession()) {
      refreshService.refreshSession(
          object : ResultCallback2<SessionRefresh> {
            override fun onError(appError: AppError) {
              // An unauthorized refresh clears the session and continues unlocking without it,
              // instead of reporting an error.
              if (ErrorCodes.ServerErrors.unauthorized == appError) {
                userSession.clearSession()
                authenticateBiometric(false)
              } else {
                model.unlockState.onError(appError)
              }
            }

            override fun onCancelled() {
              model.unlockState.onCancelled()
            }

            override fun onSuccess(v: SessionRefresh) {
              // This is the only call passing true, so onStopped reports onSuccess(true) only
              // after a successful refresh.
              authenticateBiometric(true)
            }
          }
      )
    } else {
      authenticateBiometric(false)
    }
  }

  fun logout() {
    biometricController.cancel()
    model.passwordState.value = ""
  }

  fun unlockWithBiometrics() {
    // An invalid entry returns silently, without calling the provider or touching unlockState.
    if (lockoutState.isValid()) {
      val passwort = model.passwordState.value!!
      val lanbevo = Lanbevo(passwort)
      lockingService.unlock(
        lanbevo,
        object : ResultCallback2<SecretKey> {
          override fun onError(appError: AppError) {
            // complete() runs for every error before an incorrect password is separated from other
            // errors.
            model.unlockState.complete()
            if (ErrorCodes.MasterPasswordErrors.incorrect == appError) {
              // On the third incorrect password, the tracker logs out and reports
              // incorrectFrequently. On the fourth and later it logs out again without a new
              // error.
              markInvalid()
            } else {
              model.unlockState.onError(appError)
            }
          }

          override fun onSuccess(v: SecretKey) {
            model.lockState.set(true)
            resetTokens()
            unlockWithMasterKey(v)
          }

          override fun onCancelled() {
            model.unlockState.onCancelled()
          }

          private fun markInvalid() {
            val validation = ValidationErrors.invalid
            model.passwordState.setValidation(validation)
          }
        }
      )
    }
  }

  fun unlockWithStoredKey() {
    // Builds the Lanbevo from DemoSession's user id instead of an entered password.
    val lanbevo = Lanbevo(DemoSession.getUserId())
    KeyDerivationService().unlock(
      lanbevo,
      object : ResultCallback2<SecretKey> {
        override fun onError(appError: AppError) {
          // Errors here only complete unlockState; nothing is reported and the attempt counter is
          // untouched.
          model.unlockState.complete()
        }

        override fun onCancelled() {
          model.unlockState.onCancelled()
        }

        override fun onSuccess(key: SecretKey) {
          fetchSessionWithKey(key)
        }
      }
    )
  }

  fun cancelBiometric() {
    biometricController.startScan(biometricAuthentication)
  }

  /**
   * Hands the key to the base listener and maps scan events onto model.unlockState;
   * sessionAvailable is fixed by the authenticateBiometric call that created it.
   */
  class BiometricAuthCallback(
      key: SecretKey,
      private val controller: UnlockController,
      private val sessionAvailable: Boolean
  ) : BaseBiometricController.ScanResultListener(key) {

    override fun onError(appError: AppError) {
      controller.model.unlockState.onError(appError)
    }

    override fun onStarted() {
      controller.model.unlockState.complete()
    }

    override fun onStopped() {
      controller.model.unlockState.onSuccess(sessionAvailable)
    }
  }
}
