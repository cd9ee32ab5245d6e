/*
 * Wraps the backend list of AppHeberVormerkungMitKonto entries.
 */
package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class AppHeberVormerkungen(val vormerkungen: List<AppHeberVormerkungMitKonto>) : IsListEmpty {
    /**
     * Returns the same list under a second name.
     */
    val list: List<AppHeberVormerkungMitKonto>
        get() = this.vormerkungen

    /**
     * Reports emptiness through IsListEmpty.
     */
    override fun isListEmpty(): Boolean =
        vormerkungen.isEmpty()
}
