/*
 * Wraps a list of message details and reports emptiness through IsListEmpty.
 */
package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class KukoNachrichten(
    val nachrichtDetails: List<KukoNachrichtDetails>
): IsListEmpty {
    /**
     * True only when nachrichtDetails holds no entries.
     */
    override fun isListEmpty(): Boolean {
        return this.nachrichtDetails.isEmpty()
    }
}
