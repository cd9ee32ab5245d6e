/*
 * A floating-label amount input whose display form has two decimals and is parsed with the German
 * amount parser. Its focused form drops a trailing ",00".
 */
package app.amount

import android.text.InputFilter
import app.form.CurrencyFormatter
import app.observable.ObservableStringField
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

class WholeAmountInput(
    floatingLabelView: FloatingLabelView,
    observableString: ObservableStringField,
    vararg customInputFilters: InputFilter
) : FormattedAmountInput(floatingLabelView.editText!!, observableString, customInputFilters.toList()) {

    override fun toPlainText(betragText: String): String {
        return stripCents(CurrencyFormatter.normalizeDecimalAmount(betragText))
    }

    override fun parseValue(betragText: String): Double {
        return CurrencyFormatter.parseGermanAmount(betragText)
    }

    override fun decimalDigits(): Int {
        return 2
    }

    private fun stripCents(betrag: String): String {
        // For example, "12,00" becomes "12" and "12,50" stays unchanged.
        if (betrag.endsWith(",00")) {
            return betrag.substring(0, betrag.indexOf(",00"))
        }

        return betrag
    }
}
