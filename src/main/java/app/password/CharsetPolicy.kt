/*
 * Accepts a password only when it has at least eight characters and draws on at least three of
 * four character classes: lowercase, uppercase, digits and everything else. Each class is a
 * compiled regex, and the matcher counts how many of them find at least one hit.
 */
package app.password

import password.strength.PasswordStrength
import java.util.regex.Pattern

class CharsetPolicy : PasswordPolicy {

    private val matcher = CharsetMatcher.create(CHARSETS)

    override fun strength() = PasswordStrength.Safe

    /**
     * Example: "Abcdefg1" has length 8 and hits lowercase, uppercase and digit, so three classes
     * pass; "abcdefgh" hits only one and fails.
     */
    override fun isValid(password: String) =
            hasMinimumLength(password) && hasEnoughCharsets(password)

    private fun hasMinimumLength(password: String) = password.length >= MIN_LENGTH

    private fun hasEnoughCharsets(password: String) =
            matcher.countMatches(password) >= MIN_CHARSETS

    private class CharsetMatcher(
            private val patterns: List<Pattern>
    ) {
        // number of patterns that occur at least once in the input
        fun countMatches(input: String) = patterns.count { it.matcher(input).find() }

        companion object {

            fun create(charsetList: List<String>) =
                    wrap(charsetList.map { Pattern.compile(it) })

            fun wrap(patterns: List<Pattern>) = CharsetMatcher(patterns)
        }
    }

    companion object {

        private const val MIN_LENGTH = 8

        private const val MIN_CHARSETS = 3

        /**
         * The last pattern matches any single character that is not an ASCII letter or digit,
         * apart from line terminators, so punctuation, spaces and non-ASCII letters count as the
         * fourth class.
         */
        private val CHARSETS = listOf(
                "[a-z]",
                "[A-Z]",
                "[0-9]",
                "((?![a-zA-Z0-9]).)"
        )
    }
}
