/*
 * Observable fields shared by the change-password fragment's bindings and its presenter: the three
 * password inputs, the strength shown for the new one, and the request result.
 */
package app.masterpassword

import app.validation.ObservableStringValidation
import app.result.ResultHolder
import app.observable.ResettingObservableField
import password.strength.PasswordStrength

class LanbevoChangeState {
    val errorEvent = ResultHolder<Unit>()

    val oldPasswordField = ObservableStringValidation()

    val newPasswordField = ObservableStringValidation()

    val repeatPasswordField = ObservableStringValidation()

    val progressState = ResettingObservableField<PasswordStrength>()
}
