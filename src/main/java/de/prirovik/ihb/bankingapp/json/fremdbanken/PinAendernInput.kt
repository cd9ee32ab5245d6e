/*
 * Wraps a single pin string; the class has no other fields.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class PinAendernInput(
    val pin: String,
)
