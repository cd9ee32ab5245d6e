package app.finance

import app.form.CurrencyFormatter
import java.math.BigDecimal

/**
 * Ein Prozentsatz wie Zinssatz oder Bonussatz; im JSON eine Zahl, z. B. 1.25.
 */
data class TransactionModel(val value: BigDecimal) {

    /** German form with percent sign, e.g. "1,25 %". */
    fun getPercentage(): String = "${CurrencyFormatter.getGermanNumberFormat().format(value)}\u00a0%"
}
