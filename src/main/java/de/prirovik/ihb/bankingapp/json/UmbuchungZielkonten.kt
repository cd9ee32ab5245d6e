/*
 * Wraps the UmbuchungZielkonto entries and answers IsListEmpty by checking whether konten has no
 * elements.
 */
package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class UmbuchungZielkonten(
    val konten: List<UmbuchungZielkonto>,
): IsListEmpty {
    @Override
    override fun isListEmpty(): Boolean = konten.isEmpty()
}
