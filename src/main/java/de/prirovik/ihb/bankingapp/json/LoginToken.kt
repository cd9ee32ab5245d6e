/*
 * Data class for backend JSON, marked with BackendJson, that holds one token string.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class LoginToken(val token: String)
