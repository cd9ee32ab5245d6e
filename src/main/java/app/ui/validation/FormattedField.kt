/*
 * Validates an IBAN in a floating-label field with IbanValidator. A non-empty value is shown in
 * Iban's formatted form when set, and with all whitespace removed while the field has focus, so it
 * is edited as one unbroken string.
 */
package app.ui.validation

import app.finance.Iban
import app.ui.binding.ValidatedFloatingLabelPresenter
import app.validation.ObservableStringValidation
import app.validation5.IbanValidator
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

open class FormattedField(
    floatingLabelView: FloatingLabelView,
    observableStringValidation: ObservableStringValidation
) : ValidatedFloatingLabelPresenter(
    floatingLabelView,
    observableStringValidation,
    IbanValidator()
) {
    override fun setValue(value: String) {
        if (value.isNotEmpty()) {
            val iban = Iban(value)
            editText.setText(iban.formatted)
        }
    }

    override fun onFocused(value: String) {
        if (value.isNotEmpty()) {
            // Strips every whitespace character, so "DE12 3456" becomes "DE123456".
            val normalized = value.replace("[\\s]".toRegex(), "")
            editText.setText(normalized)
        }
    }
}
