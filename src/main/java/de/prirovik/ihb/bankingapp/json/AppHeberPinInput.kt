/*
 * Backend JSON payload carrying only the sbGeraeteId string.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class AppHeberPinInput(val sbGeraeteId: String)
