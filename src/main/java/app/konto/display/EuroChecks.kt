/*
 * Both checks return true only when the currency equals "EUR" exactly, case-sensitively.
 */
package app.konto.display

fun AccountDisplay.isEuroAccount(): Boolean = currency == "EUR"

fun AmountCurrency.isEuroAmount(): Boolean = currency == "EUR"
