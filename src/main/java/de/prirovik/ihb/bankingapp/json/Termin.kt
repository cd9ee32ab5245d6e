/*
 * Immutable @BackendJson record that pairs a Berater and a TerminOrt with a start and an end held
 * as zone-less LocalDateTime values.
 */
package de.prirovik.ihb.bankingapp.json

import java.time.LocalDateTime

@BackendJson
data class Termin(
    val id: String,
    val beratungsthemaBezeichnung: String,
    val berater: Berater,
    val ort: TerminOrt,
    val start: LocalDateTime,
    val ende: LocalDateTime,
    val abgesagt: Boolean,
)
