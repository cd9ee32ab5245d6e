/*
 * Checks the typed amount text. It passes only when the text parses as a German-formatted amount
 * of at least 0.01. On failure it writes an error code into the shared error field, which the
 * fragment's AppErrorDialog observes, and returns false.
 */
package peldatix.betrag

import app.errors2.ErrorCodes
import app.form.CurrencyFormatter
import app.observable.ObservableAppErrorField
import app.observable.ObservableStringField
import app.validation6.Validator

class BetragValidator(
        private val validationError: ObservableAppErrorField,
        private val betragEingabe: ObservableStringField
) : Validator {

    override fun isValid(): Boolean {
        val text = betragEingabe.get()
        try {
            // An empty field is reported like an amount that is too small
            return if (text != null && CurrencyFormatter.parseGermanAmount(text) >= 0.01) true else {
                validationError.set(ErrorCodes.CashPaymentErrors.mindestbetragUnterschritten)
                false
            }
        } catch (e: NumberFormatException) {
            // Unparsable text gets the generic invalid-value code rather than the minimum-amount
            // code, so the user sees which of the two problems applies.
            validationError.set(ErrorCodes.invalidValue)
            return false
        }
    }

}
