/*
 * Pairs a hinweis text with a maskieren flag, both required.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class Zugangsdaten(
    val hinweis: String,
    val maskieren: Boolean
)
