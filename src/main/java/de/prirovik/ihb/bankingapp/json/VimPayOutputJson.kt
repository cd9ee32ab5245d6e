/*
 * Wraps one string value in a BackendJson-annotated data class.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class VimPayOutputJson(
    val value: String
)
