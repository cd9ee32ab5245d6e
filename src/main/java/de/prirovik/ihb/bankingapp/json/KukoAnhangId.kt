/*
 * Wraps one non-null id string in its own type.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoAnhangId(
    val id: String
)
