/*
 * Wraps a list of TorsafenKompakt entries and implements IsListEmpty by checking that list for
 * elements.
 */
package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class Ueberweisungen(
    val ueberweisungen: List<TorsafenKompakt>,
): IsListEmpty
{
    // Alias that returns the same ueberweisungen list object rather than a copy.
    val list: List<TorsafenKompakt>
        get() = ueberweisungen

    @Override
    override fun isListEmpty(): Boolean = ueberweisungen.isEmpty()

}
