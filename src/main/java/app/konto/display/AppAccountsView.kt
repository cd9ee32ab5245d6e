/*
 * Holds the displayed group list and one Money value, which gruppen and saldo return as stored.
 */
package app.konto.display

import app.finance.Money

data class AppAccountsView(
    val groups: List<AccountGroupDisplay>,
    val institutEntity: Money,
) {

    fun gruppen(): List<AccountGroupDisplay> = groups

    fun saldo(): Money = institutEntity
}
