/*
 * Backend JSON input with two non-null strings, pinAlt and pinNeu.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class BenutzerAenderePinInput(val pinAlt: String, val pinNeu: String)
