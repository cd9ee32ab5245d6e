/*
 * Holds institut, kundennummer and pin as required strings; only clientInformation may be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class SessionLoginInputPin(val institut: String, val kundennummer: String, val pin: String, val clientInformation: ClientInformation?)
