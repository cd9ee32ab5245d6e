/*
 * Identifies a message by a string id together with its KukoNachrichtenart value.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoNachrichtId(
    val kommunikationsId: String,
    val nachrichtenart: KukoNachrichtenart,
)
