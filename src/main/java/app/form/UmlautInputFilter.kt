/*
 * Transliterates text as it is typed or pasted, turning umlauts, ß and & into their spellings from
 * GermanTransliterator.
 */
package app.form

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class UmlautInputFilter : InputFilter {
    override fun filter(source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned,
                        dstart: Int,
                        dend: Int): CharSequence? {
        // Returning null tells the framework to keep the source unchanged.
        if (source == null) {
            return null
        }

        // Copies only the range start until end, the part being inserted.
        val text: CharArray = CharArray(end - start)
        TextUtils.getChars(source, start, end, text, 0)

        val replacedText = GermanTransliterator.transliterate(String(text))

        var result: CharSequence = replacedText

        if (source is Spanned) {
            val spannableString = SpannableString(result)

            // Keeps the source's spans, copied from offset 0 over the length of the replaced text.
            TextUtils.copySpansFrom(source, 0, replacedText.length, null, spannableString, 0)

            result = spannableString
        }

        return result
    }
}
