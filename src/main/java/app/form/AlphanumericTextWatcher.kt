/*
 * Reformats the edited text on each change: it strips non-alphanumeric characters, hands the rest
 * to Iban and writes that formatted form back into the field.
 */
package app.form

import android.text.Editable
import android.text.TextWatcher
import app.finance.Iban

class AlphanumericTextWatcher : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    private var text: String = ""

    override fun afterTextChanged(editable: Editable) {
        // Replacing the content fires this watcher again; comparing with the last written text
        // stops that call from reformatting endlessly.
        if (editable.toString() != this.text) {
            val preformattedText = editable.toString().replace(NON_ALPHANUMERIC, "")
            this.text = Iban(preformattedText).formatted
            // Clears input filters so they cannot alter the formatted text being written back.
            editable.filters = emptyArray()
            val length = editable.length
            editable.replace(0, length, this.text, 0, this.text.length)
        }
    }

    companion object {
        private val NON_ALPHANUMERIC = Regex("[^a-zA-Z0-9]")
    }
}
