/*
 * A NumberPicker formatter that also reports a size next to its text formatting.
 */
package app.period

import android.widget.NumberPicker

interface SizedNumberFormatter : NumberPicker.Formatter {
    val size: Int
    override fun format(value: Int): String
}
