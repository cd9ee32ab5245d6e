/*
 * Holds installationsId and name as non-null strings, compared by value.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class SessionTokenDetails(
    val installationsId: String,
    val name: String,
)
