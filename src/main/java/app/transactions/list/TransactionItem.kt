/*
 * List row wrapping one Umsatz, typed TYPE_TRANSACTION.
 */
package app.transactions.list

import de.prirovik.ihb.bankingapp.json.Umsatz

/** A single transaction. */
class TransactionItem(private val umsatz: Umsatz) : ListItem(TYPE_TRANSACTION) {
    fun getUmsatz() = umsatz
}
