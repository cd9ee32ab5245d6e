/*
 * Wraps one prozessId string as the only field of this class.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class ProzessId(
    val prozessId: String
)
