/*
 * Holds only a list of topic strings, with no other fields.
 */
package de.prirovik.ihb.bankingapp.json

data class KukoNachrichtthemen(
    val themen: List<String>,
)
