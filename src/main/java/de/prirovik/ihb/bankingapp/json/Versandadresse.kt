/*
 * Address record in which name and ort are required, while strasse and postalischeErgaenzung may
 * be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Versandadresse(
    val name: String,
    val ort: String,
    val strasse: String?,
    val postalischeErgaenzung: String?,
)
