/*
 * Holds one entry keyed by id with empfaenger, a Money betrag, Iban, Bic and institut, a
 * SepaPurpose4 verwendungszweck, an ausfuehrungsdatum as CalendarDate rather than ModernDate, and
 * a terminueberweisung flag.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.CalendarDate
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.SepaPurpose4

@BackendJson
data class OffeneTorsafen(
    val id: String,
    val empfaenger: String,
    val betrag: Money,
    val iban: Iban,
    val bic: Bic,
    val institut: String,
    val verwendungszweck: SepaPurpose4,
    val ausfuehrungsdatum: CalendarDate,
    val terminueberweisung: Boolean,
)
