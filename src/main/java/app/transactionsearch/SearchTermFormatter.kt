/*
 * Shortens a free-text search term to its first three space-separated words at most, and returns
 * null when no word remains.
 */
package app.transactionsearch

internal object SearchTermFormatter {
    fun toSearchTerm(suchbegriff: String?): String? {
        if (suchbegriff == null || suchbegriff.length == 0) return null
        // Only the first three words are used for the search
        val separated = truncate(suchbegriff, " ", 3)
        // Input of nothing but spaces splits into no words, so the joined text is empty and null
        // is returned.
        if (separated.length > 0) {
            return separated
        }
        return null
    }

    private fun join(words: List<String>, delimiter: String): String {
        var joined = ""
        for (word in words) {
            if (joined.length > 0) {
                joined += delimiter
            }
            joined += word
        }
        return joined
    }

    private fun truncate(suchbegriff: String, delimiter: String, limit: Int): String {
        val begriffe = split2(suchbegriff, delimiter)
        while (begriffe.size > limit) {
            begriffe.removeAt(begriffe.size - 1)
        }
        return join(begriffe, delimiter)
    }

    private fun split2(suchbegriff: String, delimiter: String): MutableList<String> {
        val result = mutableListOf<String>()
        // The delimiter is used as a regular expression, and empty pieces from repeated spaces are
        // dropped, so "a  b c d" gives [a, b, c, d], which truncates to "a b c".
        for (word in Regex(delimiter).split(suchbegriff)) {
            if (word.isNotEmpty()) {
                result.add(word)
            }
        }
        return result
    }
}
