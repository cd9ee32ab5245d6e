/*
 * Holds one entry's id, payee, amount, IBAN, BIC, institute, purpose, period and execution dates,
 * of which only the last may be null.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.ModernDate
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.OrderPurpose

@BackendJson
data class ZendetixDetails(
    val id: String,
    val empfaenger: String,
    val betrag: Money,
    val iban: Iban,
    val bic: Bic,
    val institut: String,
    val verwendungszweck: OrderPurpose,
    val ausfuehrungsperiode: Ausfuehrungsperiode,
    val datumErsteAusfuehrung: ModernDate,
    val datumNaechsteAusfuehrung: ModernDate,
    val datumLetzteAusfuehrung: ModernDate?,
) {
    /**
     * True only when no last execution date is set; the first and next dates play no part.
     */
    fun isAusfuehrungUnbegrenzt(): Boolean = (datumLetzteAusfuehrung == null)
}
