package app.konto.display

import app.finance.Money

/**
 * Keeps an amount together with its currency code as a single value.
 */
data class AmountCurrency(
    private val betrag: Money,
    private val waehrung: String,
) {

    fun betrag(): Money = betrag

    fun waehrung(): String = waehrung
}
