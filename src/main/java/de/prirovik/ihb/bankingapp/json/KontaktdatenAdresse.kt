/*
 * Holds a person's name and postal address as required, non-null strings.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KontaktdatenAdresse(
    val vorname: String,
    val nachname: String,
    val strasseHausnummer: String,
    val plz: String,
    val ort: String,
)
