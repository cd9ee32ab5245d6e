package app.lanbevo

import app.errors2.ErrorCodes
import app.observable.ObservableAppErrorField
import app.observable.ObservableEntityField
import app.observable2.TypedObservableCallback
import app.validation2.ValidationErrors
import app.validation.ObservableStringValidation
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService

/**
 * Tracks failed login attempts and performs cleanup once invalid credentials are reported too often.
 */
class LoginAttemptTracker(
    observableLanbevo: ObservableStringValidation,
    private val observableAppError: ObservableAppErrorField,
    private val userTokenService: UserTokenService,
    private val preferences: IncorrectAttemptCounter
) {

  /**
   * Every time the password field becomes invalid, one failed attempt is counted, so each
   * wrong-password result adds one.
   */
  init {
    observableLanbevo.entityField.addOnPropertyChangedCallback(
        object : TypedObservableCallback<ObservableEntityField>() {
          override fun onSenderChanged(sender: ObservableEntityField) {
            val validation = sender.get()
            val isInvalid = ValidationErrors.invalid == validation
            if (isInvalid) {
              handleFailedAttempts()
            }
          }
        }
    )
  }

  private fun handleFailedAttempts() {
    // From the third failed attempt on the user is logged out; the error is reported only once
    val newAttemptCount = preferences.incrementCounter()
    // Logout happens on every failure from the third on, not just at the third.
    if (newAttemptCount >= 3) {
      userTokenService.logout()
    }
    // Equality rather than >= keeps the too-many-attempts error from being shown again on the
    // fourth and later failures.
    if (newAttemptCount == 3) {
      observableAppError.set(ErrorCodes.MasterPasswordErrors.incorrectFrequently)
    }
  }

  /**
   * Called after a successful unlock so a later failure starts counting from zero again.
   */
  fun clearPreferences() {
    preferences.resetCounter()
  }
}
