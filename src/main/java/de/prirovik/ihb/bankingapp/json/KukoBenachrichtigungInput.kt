/*
 * Subject and text are required, while mobile number and email address may each be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoBenachrichtigungInput(
    val betreff: String,
    val benachrichtigungstext: String,
    val mobilnummer: String?,
    val emailadresse: String?
)
