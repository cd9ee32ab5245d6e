/*
 * Holds institut and token as required strings; only clientInformation may be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class SessionLoginInputToken(val institut: String, val token: String, val clientInformation: ClientInformation?)
