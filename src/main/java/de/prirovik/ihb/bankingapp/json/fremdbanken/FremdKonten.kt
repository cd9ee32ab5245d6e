/*
 * Wraps the list of accounts in a single object.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class FremdKonten(
    val konten: List<FremdKonto>
)
