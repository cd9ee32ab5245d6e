/*
 * Holds subject, text and a list of id strings, and serves as the draft inside KukoEntwurfInput.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoEntwurfsnachricht(
    val betreff: String,
    val text: String,
    val bereitsGespeicherteAnhaenge: List<String>
)
