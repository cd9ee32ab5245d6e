/*
 * Carries the same fields as Termin, but with BeraterDetails in place of Berater, plus a list of
 * mitzubringendeUnterlagen strings and nullable TerminBaufinanzierungsZusatzdaten.
 */
package de.prirovik.ihb.bankingapp.json

import java.time.LocalDateTime

@BackendJson
data class TerminDetails(
    val id: String,
    val beratungsthemaBezeichnung: String,
    val beraterDetails: BeraterDetails,
    val ort: TerminOrt,
    val start: LocalDateTime,
    val ende: LocalDateTime,
    val abgesagt: Boolean,
    val mitzubringendeUnterlagen: List<String>,
    val baufinanzierungsZusatzdaten: TerminBaufinanzierungsZusatzdaten?
)
