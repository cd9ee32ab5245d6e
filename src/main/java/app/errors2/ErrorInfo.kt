package app.errors2

/**
 * Enthält Informationen zu Fehlern.
 * @property title Titel
 */
class ErrorInfo(
    val title: String,
    val reason: String,
    val suggestion: String,
) {
    /**
     * With an empty reason the result is the suggestion alone, with no leading blank line.
     */
    fun formatMessage(): String {
        // Leerzeile nur, wenn Grund und Vorschlag beide vorhanden sind
        val separator = if (reason.isNotEmpty() && suggestion.isNotEmpty()) "\n\n" else ""
        return String.format("%s%s%s", reason, separator, suggestion)
    }
}
