/*
 * Holds a compact summary of a recurring payment: payee name, amount, account, execution period
 * and next execution date.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Iban
import app.finance.Money
import app.date.ModernDate

@BackendJson
data class ZendetixKompakt(
    val id: String,
    val empfaenger: String,
    val betrag: Money,
    val iban: Iban,
    val ausfuehrungsperiode: Ausfuehrungsperiode,
    val datumNaechsteAusfuehrung: ModernDate
)
