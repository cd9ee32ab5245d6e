/*
 * Backend JSON pair of two required strings, typ and wert.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class ObrovikCallToAction(
    val typ: String,
    val wert: String
)
