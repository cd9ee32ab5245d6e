/*
 * Builds the separator and quoted previous message appended to a reply, keeping reply plus quote
 * within 1000 characters.
 */
package app.solnonor.nachrichten

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.mobile.app.R

class ReplyQuoteBuilder(private val trennText: String = App.CONTEXT.getString(R.string.solnonor_nachrichtbeantworten_trenner)) {
    fun buildQuote(nachricht: String, vorherigeNachricht: String): String {
        // For example, a 900-char reply and a 16-char separator give base 20 and spaceLeft 100, so
        // a 200-char previous message is cut to 80 characters.
        val spaceLeft = (1000 - nachricht.length)
        val base = "\n \n$trennText\n"

        return if (spaceLeft < base.length) {
            ""
        } else if (spaceLeft < (base.length + vorherigeNachricht.length)) {
            // Only as much of the previous message as still fits after the separator
            base + vorherigeNachricht.substring(0, spaceLeft - base.length)
        } else {
            base + vorherigeNachricht
        }
    }
}
