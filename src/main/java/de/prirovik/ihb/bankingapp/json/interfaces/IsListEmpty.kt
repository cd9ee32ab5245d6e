/*
 * Declares one method, isListEmpty, that each implementer answers with its own emptiness check.
 */
package de.prirovik.ihb.bankingapp.json.interfaces

interface IsListEmpty {

    fun isListEmpty(): Boolean
}
