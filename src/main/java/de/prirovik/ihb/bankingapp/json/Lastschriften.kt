/*
 * Holds the Selbenor entries of a BackendJson payload and answers the IsListEmpty check from that
 * same list.
 */
package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class Lastschriften(
    val lastschriften: List<Selbenor>,
) : IsListEmpty {
    val list get() = lastschriften
    override fun isListEmpty() = lastschriften.isEmpty()
}
