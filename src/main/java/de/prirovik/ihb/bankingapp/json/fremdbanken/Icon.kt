/*
 * Pairs an icon id with its aufloesung string; both are required.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class Icon(
    val id: String,
    val aufloesung: String,
)
