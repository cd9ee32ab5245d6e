/*
 * Validates the change-password form and sends the change to the SessionManager, reporting the
 * outcome through the state's errorEvent holder. submit checks all three fields first, and only a
 * valid form reaches changeMasterPassword. Its callback either clears the attempt tracker and
 * reports success, or routes the error. An incorrect old password is shown on the old-password
 * field instead of as a general error.
 */
package app.masterpassword

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.lanbevo.IncorrectAttemptCounter
import app.lanbevo.LoginAttemptTracker
import app.forms.LoginForm
import app.session.SessionManager
import app.validation2.ValidationErrors
import app.validation4.NotBlankValidation
import app.validation6.CombinedValidator
import app.validation6.MasterpasswordStrengthBinding
import app.validation6.ObservableStringValidator
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import registration.Lanbevo
import validation.FieldsMatchValidator

class LanbevoChangePresenter(
    val model: LanbevoChangeState,
    private val userService: SessionManager,
    userTokenService: UserTokenService,
    preferences: IncorrectAttemptCounter
) {
    /**
     * The old password must not be blank, the new one must pass LoginForm, and the repeat must
     * equal the new one.
     */
    private val formPresenter = CombinedValidator(
        ObservableStringValidator(model.oldPasswordField, NotBlankValidation()),
        ObservableStringValidator(model.newPasswordField, LoginForm()),
        FieldsMatchValidator(model.repeatPasswordField, model.newPasswordField)
    )

    private val resetHandler = MasterpasswordStrengthBinding(
        model.newPasswordField,
        model.progressState
    )

    private val passwordManager = LoginAttemptTracker(model.oldPasswordField, model.errorEvent.observableAppError, userTokenService, preferences)

    private fun changePassword(lanbevoOld: Lanbevo, lanbevoNew: Lanbevo) {
        userService.changeMasterPassword(lanbevoOld, lanbevoNew, ChangeCallback())
    }

    fun submit() {
        if (formPresenter.isValid()) {
            changePassword(Lanbevo(model.oldPasswordField.value!!), Lanbevo(model.newPasswordField.value!!))
        }
    }

    private inner class ChangeCallback() : LanbevoCallback() {
        override fun onSuccess(result: Unit) {
            // The tracker is cleared before success is reported, so whatever observes errorEvent
            // sees it already reset.
            passwordManager.clearPreferences()
            model.errorEvent.onSuccess(result)
        }
    }

    /**
     * Shared error and cancel handling; ChangeCallback is its only subclass and supplies
     * onSuccess.
     */
    private abstract inner class LanbevoCallback: ResultCallback2<Unit> {
        override fun onError(appError: AppError) {
            // Any earlier result is cleared before the new error is set.
            model.errorEvent.clear()

            when (appError) {
                // A wrong old password only marks the old-password field invalid, and every other
                // error goes to the general error display.
                ErrorCodes.MasterPasswordErrors.incorrect -> goHome()
                else -> model.errorEvent.showError(appError)
            }
        }

        override fun onCancelled() {
            model.errorEvent.showCancelled()
        }

        fun goHome() {
            model.oldPasswordField.setValidation(ValidationErrors.invalid)
        }
    }

    fun clearInputs() {
        // Fields are set to empty strings, not null.
        model.oldPasswordField.value = ""
        model.newPasswordField.value = ""
        model.repeatPasswordField.value = ""
    }
}
