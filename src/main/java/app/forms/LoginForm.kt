/*
 * Validates login input as not blank and at least 6 characters long, then adds two equality checks
 * through the inherited validator in init. The compare values of these two checks come only from
 * setCredentials. Until it is called, this class has set no value to compare against.
 */
package app.forms

import app.validation4.CompositeValidation
import app.validation4.EqualsValidation
import app.validation4.MinLengthValidation
import app.validation4.NotBlankValidation

/**
 * Form mit zusaetzlichen Vergleichswerten fuer Kundennummer und Online-PIN.
 */
internal class LoginForm : CompositeValidation(
    NotBlankValidation(),
    MinLengthValidation(6),
) {

    private val kundennummer = EqualsValidation<String?>()

    private val onlinePin = EqualsValidation<String?>()

    init {
        validator.addValidator(kundennummer)
        validator.addValidator(onlinePin)
    }

    fun setCredentials(kundennummer: String, onlinePin: String) {
        this.kundennummer.setCompareValue(kundennummer)
        this.onlinePin.setCompareValue(onlinePin)
    }
}
