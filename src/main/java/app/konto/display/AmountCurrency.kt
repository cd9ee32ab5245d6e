/*
 * Pairs an amount with a currency string; betrag and waehrung return these two values as stored.
 */
package app.konto.display

import app.finance.Money

data class AmountCurrency(
    val amount: Money,
    val currency: String,
) {

    fun betrag(): Money = amount

    fun waehrung(): String = currency
}
