/*
 * Data class for one transfer in a list: its id, recipient, amount, IBAN, execution date and
 * whether it is a terminueberweisung.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.CalendarDate
import app.finance.Iban
import app.finance.Money

@BackendJson
data class TorsafenKompakt(
    val id: String,
    val empfaenger: String,
    val betrag: Money,
    val iban: Iban,
    val ausfuehrungsdatum: CalendarDate,
    val terminueberweisung: Boolean,
)
