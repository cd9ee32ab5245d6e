/*
 * Backend JSON record of inhaber and nummer strings plus a CalendarDate gueltigBis.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.CalendarDate

@BackendJson
data class Bankcard(
    val inhaber: String,
    val nummer: String,
    val gueltigBis: CalendarDate)
