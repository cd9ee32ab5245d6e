package app.konto.display

/**
 * Compares the currency code exactly, so "eur" or " EUR" is not a euro account.
 */
fun AppKontoAnzeige.isEuroAccount(): Boolean = waehrung() == "EUR"

fun BetragWaehrung.isEuroAmount(): Boolean = waehrung() == "EUR"
