/*
 * Wraps a list of ZendetixKompakt entries, exposes it again as list, and answers IsListEmpty from
 * that same list.
 */
package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class Dauerauftraege(val dauerauftraege: List<ZendetixKompakt>): IsListEmpty {
    
    val list get() = dauerauftraege

    override fun isListEmpty() = dauerauftraege.isEmpty()
}
