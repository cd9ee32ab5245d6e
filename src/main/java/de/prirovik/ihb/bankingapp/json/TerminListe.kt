/*
 * Wraps the termine list so callers of IsListEmpty can test whether it has no entries.
 */
package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class TerminListe(
    val termine: List<Termin>
) : IsListEmpty {
    override fun isListEmpty() = termine.isEmpty()
}
