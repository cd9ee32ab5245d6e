/*
 * Carries flickerdaten strings, a startcode, and two nullable ibanAusgesternt fields.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class CydeVanInit(
    val flickerdaten: List<String>,
    val startcode: String,
    val ibanAusgesternt: String?,
    val ibanAusgesternteZiffern: String?
)
