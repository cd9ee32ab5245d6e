/*
 * Wraps a single non-null Int count.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoAnzahlUngeleseneNachrichten(
    val anzahl: Int
)
