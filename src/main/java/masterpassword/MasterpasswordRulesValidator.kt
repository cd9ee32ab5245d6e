/*
 * Validates the master password field against the customer number and online PIN fields beside it,
 * then leaves the actual rule checks to the base validator.
 */
package masterpassword

import app.forms.LoginForm
import app.validation.ObservableStringValidation
import app.validation6.ObservableStringValidator

/**
 * Checks the master password with the rules of [LoginForm]: not blank, at least six characters,
 * and neither the customer number nor the online PIN entered beside it.
 */
class MasterpasswordRulesValidator(
    masterpassword: ObservableStringValidation,
    private val customerNumber: ObservableStringValidation,
    private val onlinePin: ObservableStringValidation
) : ObservableStringValidator(masterpassword, LoginForm()) {

    /**
     * The other two fields are read again on every check, so edits to them count at the next
     * check. A null value is passed on as empty text.
     */
    override fun isValid(): Boolean {
        (getStringValidation() as LoginForm).setCredentials(customerNumber.value ?: "", onlinePin.value ?: "")
        return super.isValid()
    }
}
