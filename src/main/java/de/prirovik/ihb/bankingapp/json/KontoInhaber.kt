/*
 * Holds an account holder's name and place; street, postal addition and birth date may be null.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.CalendarDate

@BackendJson
data class KontoInhaber(
    val name: String,
    val ort: String,
    val strasse: String?,
    val postalischeErgaenzung: String?,
    val geburtsdatum: CalendarDate?
)
