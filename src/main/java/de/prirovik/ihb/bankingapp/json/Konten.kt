/*
 * Wraps a list of accounts with an optional total balance.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Money
import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class Konten(
    val konten: List<Konto> = emptyList(),
    val saldo: Money? = null
) : IsListEmpty {

    /**
     * Returns the same konten list under another name.
     */
    val list: List<Konto>
        get() = konten

    /**
     * True only when konten has no entries; saldo is ignored.
     */
    override fun isListEmpty() = konten.isEmpty()
}
