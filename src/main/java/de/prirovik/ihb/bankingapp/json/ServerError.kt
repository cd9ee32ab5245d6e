/*
 * Backend JSON error record; zusaetzlicheParameter is optional and defaults to null, not an empty
 * map.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class ServerError(
    val beschreibung: String,
    val code: String,
    val zusaetzlicheParameter: Map<String, String>? = null
)
