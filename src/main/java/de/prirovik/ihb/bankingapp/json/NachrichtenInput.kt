/*
 * Groups betreff, nachricht and emailadresse as required strings; only telefonnummer may be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class NachrichtenInput(
    val betreff: String,
    val nachricht: String,
    val emailadresse: String,
    val telefonnummer: String?,
)
