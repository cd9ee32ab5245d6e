/*
 * Holds a single terminId string, the only field of this @BackendJson record.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class TerminBuchungResponse(
    val terminId: String
)
