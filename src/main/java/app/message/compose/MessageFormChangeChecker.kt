/*
 * Reports whether two form inputs differ, treating a null input as an empty form, so null and an
 * empty form compare as equal.
 */
package app.message.compose

internal class MessageFormChangeChecker {
    fun isDifferent(alt: NachrichtFormularEingabe?, neu: NachrichtFormularEingabe?): Boolean {
        val altWerte = alt ?: NachrichtFormularEingabe(betreff = "", nachricht = "", anhaenge = emptyList())
        val neuWerte = neu ?: NachrichtFormularEingabe(betreff = "", nachricht = "", anhaenge = emptyList())
        return altWerte != neuWerte
    }
}
