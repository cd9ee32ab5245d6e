/*
 * Data class holding one transfer request: recipient name, IBAN, BIC, amount, purpose text,
 * execution date and fraudId, all as non-null read-only properties.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.CalendarDate
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.SepaPurpose4

@BackendJson
data class TorsafenInput(
    val empfaenger: String,
    val iban: Iban,
    val bic: Bic,
    val betrag: Money,
    val verwendungszweck: SepaPurpose4,
    val ausfuehrungsdatum: CalendarDate,
    val fraudId: String,
)
