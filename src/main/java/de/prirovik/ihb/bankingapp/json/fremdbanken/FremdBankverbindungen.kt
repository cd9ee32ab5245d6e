/*
 * Wraps the list of bank connections in a single object.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class FremdBankverbindungen(
    val bankverbindungen: List<FremdBankverbindung>
)
