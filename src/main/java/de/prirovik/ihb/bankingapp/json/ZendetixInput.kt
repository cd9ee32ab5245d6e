/*
 * Plain data holder for the eight fields that the create and update variants share; only
 * datumLetzteAusfuehrung may be null.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.ModernDate
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.OrderPurpose

data class ZendetixInput(
    val empfaenger: String,
    val betrag: Money,
    val iban: Iban,
    val bic: Bic,
    val verwendungszweck: OrderPurpose,
    val ausfuehrungsperiode: Ausfuehrungsperiode,
    val datumLetzteAusfuehrung: ModernDate?,
    val fraudId: String
)
