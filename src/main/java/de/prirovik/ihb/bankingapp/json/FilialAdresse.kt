/*
 * Immutable @BackendJson value with three required strings, Geokoordinaten, and nullable land.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class FilialAdresse(
    val strasseMitHausnummer: String,
    val postleitzahl: String,
    val ort: String,
    val geokoordinaten: Geokoordinaten,
    val land: String?
)
