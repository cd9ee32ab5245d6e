/*
 * Judges the whole text an edit would produce: the edit either passes unchanged or is dropped
 * entirely, never trimmed.
 */
package app.amount

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects an edit that would leave more than maxIntegerDigits digits before the decimal comma, more
 * than maxDecimalDigits digits after it, or a second comma. Thousands dots and any other
 * characters are not counted.
 */
class AmountInputFilter(
    private val maxIntegerDigits: Int,
    private val maxDecimalDigits: Int
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Example with limits 5 and 2: dest "1.234,5" plus typed "67" gives "1.234,567", which has
        // 4 integer digits but 3 decimal digits, so the edit is dropped.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val parts = result.split(',')
        val integerDigits = parts[0].count { it.isDigit() }
        val decimalDigits = parts.getOrNull(1)?.count { it.isDigit() } ?: 0
        // null keeps the edit as typed, an empty string drops it.
        return if (parts.size > 2 || integerDigits > maxIntegerDigits || decimalDigits > maxDecimalDigits) "" else null
    }
}
