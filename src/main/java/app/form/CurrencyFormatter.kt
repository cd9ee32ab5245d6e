/*
 * Converts between German-style euro strings and numbers: the parsers strip the euro sign, dots
 * and whitespace before converting, and formatAmount renders a Double with German grouping and a
 * fixed number of decimals.
 */
package app.form

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object CurrencyFormatter {
    fun getCurrencySymbol(): String {
        return "€"
    }

    fun getGermanNumberFormat(): NumberFormat {
        return NumberFormat.getNumberInstance(Locale.GERMANY)
    }

    private fun truncateAtComma(string: String): String {
        if (string.contains(",")) {
            return string.substring(0, string.indexOf(','))
        } else {
            return string
        }
    }

    fun stripCurrencySymbol(string: String): String {
        // Removes the euro sign, every dot and all whitespace, so "1.234 €" becomes "1234".
        return string.replace(Regex(String.format("[%s.\\s]", getCurrencySymbol())), "")
    }

    fun normalizeAmount(string: String): String {
        // Cuts at the first comma before stripping, so "1.234,56 €" becomes "1234" and the cents
        // are dropped.
        return stripCurrencySymbol(truncateAtComma(string))
    }

    /**
     * Keeps the decimals: "1.234,50 €" becomes "1234,50".
     */
    fun normalizeDecimalAmount(string: String): String {
        return stripCurrencySymbol(string)
    }

    fun parseAmount(string: String): Double {
        val strippedString = normalizeAmount(string)
        return if (strippedString.isNotEmpty()) {
            strippedString.toDouble()
        } else {
            0.0
        }
    }

    fun parseGermanAmount(string: String): Double {
        val strippedString = stripCurrencySymbol(string)
        return if (strippedString.isNotEmpty()) {
            // The decimal comma becomes a dot, so "1.234,50 €" parses as 1234.5.
            strippedString.replace(',', '.').toDouble()
        } else {
            0.0
        }
    }

    fun formatAmount(amount: Double, maxFractionDigits: Int): String {
        val format = CurrencyFormatter.getGermanNumberFormat() as DecimalFormat
        val formatSymbols = format.decimalFormatSymbols
        formatSymbols.currencySymbol = ""
        formatSymbols.monetaryDecimalSeparator = ','
        format.maximumFractionDigits = maxFractionDigits
        // Equal minimum and maximum fix the count: formatAmount(1234.5, 2) gives "1.234,50".
        format.minimumFractionDigits = maxFractionDigits
        format.decimalFormatSymbols = formatSymbols

        return format.format(amount).replace(Regex("[\\s]"), "")
    }
}
