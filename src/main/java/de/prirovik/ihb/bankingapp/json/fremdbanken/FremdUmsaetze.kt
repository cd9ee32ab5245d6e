/*
 * Wraps a list of FremdUmsatz entries as its single umsatzliste field.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class FremdUmsaetze(
    val umsatzliste: List<FremdUmsatz>
)
