/*
 * Exposes an empfaenger string, the key that both Empfaenger comparators sort by.
 */
package de.prirovik.ihb.bankingapp.json.interfaces

interface GetEmpfaenger {
    val empfaenger: String
}
