/*
 * Requires betreff, nachricht and telefonnummer as strings, while the email address, the day and
 * the LocalTime bounds zeitAb and zeitBis may each be null.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.CalendarDate
import java.time.LocalTime

@BackendJson
data class TerminanfrageInput(
    val betreff: String,
    val nachricht: String,
    val emailadresse: String?,
    val telefonnummer: String,
    val tag: CalendarDate?,
    val zeitAb: LocalTime?,
    val zeitBis: LocalTime?,
)
