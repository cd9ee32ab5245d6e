/*
 * Groups a beratungsthema, a filiale, an earliest and latest CalendarDate and a list of berater
 * strings into one object.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.CalendarDate

@BackendJson
data class TerminSuchparameterInput(
    val beratungsthema: String,
    val filiale: String,
    val fruehestesSuchdatum: CalendarDate,
    val spaetestesSuchdatum: CalendarDate,
    val berater: List<String>,
)
