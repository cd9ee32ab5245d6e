package app.konto.display

import app.finance.Money

/**
 * Holds the grouped account view together with one overall balance.
 */
data class AppAccountsView(
    private val groups: List<AccountGroupDisplay>,
    private val saldo: Money,
) {

    fun gruppen(): List<AccountGroupDisplay> = groups

    fun saldo(): Money = saldo
}
