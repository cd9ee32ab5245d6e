/*
 * Switches an amount EditText between a display form, which is the number plus the currency symbol
 * and is written by setValue, and a plain editable form that is written when the field gains
 * focus. Subclasses decide how text is parsed, how the plain form is normalised and how many
 * decimals the display uses.
 */
package app.amount

import android.text.InputFilter
import android.widget.EditText
import app.form.CurrencyFormatter
import app.observable.ObservableStringField
import app.ui.binding.FilteredEditTextPresenter

abstract class FormattedAmountInput(
    editText: EditText,
    observableString: ObservableStringField,
    customInputFilters: List<InputFilter>
) : FilteredEditTextPresenter(editText, observableString, customInputFilters) {

    override fun setValue(value: String) {
        // Empty text is left as it is rather than parsed and given a currency symbol.
        if (value.isNotEmpty()) {
            editText.setText(formatValue(value))
        }
    }

    override fun onFocused(value: String) {
        if (value.isNotEmpty()) {
            editText.setText(unformatValue(value))
        }
    }

    protected abstract fun toPlainText(betragText: String): String

    protected abstract fun parseValue(betragText: String): Double

    protected abstract fun decimalDigits(): Int

    private fun formatValue(intern: String): String {
        val value = parseValue(intern)
        return CurrencyFormatter.formatAmount(value, decimalDigits()) + " " + CurrencyFormatter.getCurrencySymbol()
    }

    private fun unformatValue(display: String): String {
        // The currency symbol is used as a regex pattern, and every match is removed before the
        // subclass normalises the rest.
        return toPlainText(display.replace(CurrencyFormatter.getCurrencySymbol().toRegex(), ""))
    }
}
