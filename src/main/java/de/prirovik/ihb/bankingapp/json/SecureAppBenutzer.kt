/*
 * Backend JSON payload holding a single string field, benutzerkennung, and nothing else.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class SecureAppBenutzer(
    val benutzerkennung: String,
)
