/*
 * Holds one integer TAN index in a BackendJson-annotated data class.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class TanIndex(
    val tanIndex: Int
)
