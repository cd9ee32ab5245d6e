/*
 * Joins a payee name and a SEPA purpose into one list of strings.
 */
package de.prirovik.ihb.bankingapp.json

import app.sepa.SepaPurpose

class EmpfaengerBuchungstext(val empfaenger: String, val buchungstext: SepaPurpose) {
    /**
     * Builds a new list on every read, with the name first and then the purpose lines.
     */
    val list get() = mutableListOf<String>().apply {
        add(empfaenger)
        addAll(buchungstext.list)
    }
}
