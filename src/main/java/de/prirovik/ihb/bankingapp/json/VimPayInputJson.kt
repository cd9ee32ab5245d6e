/*
 * Carries the JSON string that the decode extension parses into VimPayInput.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class VimPayInputJson(
    val value: String
)
