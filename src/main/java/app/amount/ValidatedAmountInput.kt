/*
 * A validated floating-label amount field that behaves like the formatted amount inputs. When set,
 * it shows the parsed amount with zero decimals plus the currency symbol. When focused, it strips
 * the symbol and normalises the text. Validation messages come from the given mapper, which
 * defaults to the factory's default mapper.
 */
package app.amount

import app.form.CurrencyFormatter
import app.validation.ObservableStringValidation
import app.ui.binding.ValidatedFloatingLabelPresenter
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

class ValidatedAmountInput(
    floatingLabelView: FloatingLabelView,
    observableStringValidation: ObservableStringValidation,
    validationMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()
) : ValidatedFloatingLabelPresenter(floatingLabelView, observableStringValidation, validationMapper) {

    override fun setValue(value: String) {
        if (value.isNotEmpty()) {
            val amount = CurrencyFormatter.parseAmount(value)
            val plainText = CurrencyFormatter.formatAmount(amount, 0)
            editText.setText(plainText + " " + CurrencyFormatter.getCurrencySymbol())
        }
    }

    override fun onFocused(value: String) {
        if (value.isNotEmpty()) {
            // Every regex match of the symbol is removed, not only a trailing one.
            val textWithoutCurrencySymbol = value.replace(CurrencyFormatter.getCurrencySymbol().toRegex(), "")
            val normalizedAmount = CurrencyFormatter.normalizeAmount(textWithoutCurrencySymbol)
            editText.setText(normalizedAmount)
        }
    }
}
