/*
 * This variant works on a bare EditText and shows amounts with zero decimal places. Parsing and
 * focus normalisation both use CurrencyFormatter's generic amount methods.
 */
package app.amount

import android.text.InputFilter
import android.widget.EditText
import app.form.CurrencyFormatter
import app.observable.ObservableStringField

class PlainAmountInput(
    editText: EditText,
    observableString: ObservableStringField,
    vararg inputFiltersToSkip: InputFilter
) : FormattedAmountInput(editText, observableString, inputFiltersToSkip.toList()) {

    override fun toPlainText(betragText: String): String {
        return CurrencyFormatter.normalizeAmount(betragText)
    }

    override fun parseValue(betragText: String): Double {
        return CurrencyFormatter.parseAmount(betragText)
    }

    override fun decimalDigits(): Int {
        return 0
    }
}
