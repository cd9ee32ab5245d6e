/*
 * Holds the observable fields that RegistrationFragment's bindings write and LoginController
 * reads: form inputs, the remember flag and password strength. It also holds result holders for
 * the approval method, the session login and the login token.
 */
package app.login2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.observable.ResettingObservableField
import de.prirovik.ihb.bankingapp.feature.token.LoginToken
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.SessionLogin
import app.validation.ObservableStringValidation
import app.result.ResultHolder
import password.strength.PasswordStrength
import registration.AccountRegistration

class RegistrationState {
    val name = ObservableStringValidation()
    val customerNumber = ObservableStringValidation()
    val onlinePin = ObservableStringValidation()
    val masterpassword = ObservableStringValidation()
    val masterpasswordRepeat = ObservableStringValidation()
    val rememberLogin = ObservableBoolean()
    val registrierung = ObservableField<AccountRegistration>()
    /**
     * Updated from the master password by LanbevoStrengthBinding to show its strength.
     */
    val progressState = ResettingObservableField<PasswordStrength>()
    /**
     * Observed by TransaktionFreigabeController in the fragment, which calls performLogin once the
     * approval step completes.
     */
    val freigabeVerfahren: ResultHolder<FreigabeVerfahren> = ResultHolder()
    /**
     * Its progress, error and observableSuccess parts feed the fragment's progress dialog, error
     * dialog and RegistrationLoginCallback.
     */
    val sessionLogin: ResultHolder<SessionLogin> = ResultHolder()
    val loginToken: ResultHolder<LoginToken> = ResultHolder()
}
