package app.konto.display

import app.finance.Money

/**
 * Holds the grouped account view together with one overall balance.
 */
data class AppKontenAnzeige(
    private val groups: List<AppKontoGroupAnzeige>,
    private val saldo: Money,
) {

    fun gruppen(): List<AppKontoGroupAnzeige> = groups

    fun saldo(): Money = saldo
}
