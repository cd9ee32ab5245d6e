/*
 * @BackendJson value with LocalDateTime start and ende; verfuegbareBerater defaults to an empty
 * list.
 */
package de.prirovik.ihb.bankingapp.json

import java.time.LocalDateTime

@BackendJson
data class FreierTermin(
    val id: String,
    val start: LocalDateTime,
    val ende: LocalDateTime,
    val verfuegbareBerater: List<BeraterKompakt> = listOf()
)
