/*
 * Names an institut and a token, with ClientInformation that may be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class TokenLoeschenInput(
    val institut: String,
    val token: String,
    val clientInformation: ClientInformation?,
)
