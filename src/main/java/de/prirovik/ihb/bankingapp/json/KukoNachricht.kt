/*
 * Pairs a subject line with the message body, both as non-null strings.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoNachricht(
    val betreff: String,
    val text: String
)
