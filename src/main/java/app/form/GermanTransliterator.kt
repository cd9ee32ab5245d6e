/*
 * Replaces German umlauts and ß with two-letter spellings and & with "und", so "Müller & Söhne"
 * becomes "Mueller und Soehne".
 */
package app.form

object GermanTransliterator {
    private val replacements: Map<String, String> = mapOf(
            "Ä" to "Ae",
            "ä" to "ae",
            "Ö" to "Oe",
            "ö" to "oe",
            "Ü" to "Ue",
            "ü" to "ue",
            "ß" to "ss",
            "&" to "und")

    fun transliterate(text: String): String {
        var result = text
        for ((from, to) in this.replacements) {
            // Each key is used as a regular expression; none contains a metacharacter.
            result = result.replace(Regex(from), to)
        }
        return result
    }
}
