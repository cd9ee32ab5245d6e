/*
 * Wraps a list of payees so callers can check for emptiness through IsListEmpty.
 */
package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class EmpfaengerList(val empfaenger: List<Empfaenger>): IsListEmpty {
    val list get() = empfaenger
    override fun isListEmpty() = empfaenger.isEmpty()
}
