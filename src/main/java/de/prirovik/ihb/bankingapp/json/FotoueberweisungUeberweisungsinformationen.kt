/*
 * @BackendJson value: four nullable strings plus a required SepaPurpose verwendungszweck.
 */
package de.prirovik.ihb.bankingapp.json

import app.sepa.SepaPurpose

@BackendJson
data class FotoueberweisungUeberweisungsinformationen(
    val empfaenger: String?,
    val betrag: String?,
    val iban: String?,
    val bic: String?,
    val verwendungszweck: SepaPurpose
)
