/*
 * Holds the one scheme field shared by the fragment's presenters; it starts as null.
 */
package colordisplay

import androidx.databinding.ObservableField

class ColorSchemeState {
    val scheme: ObservableField<ColorScheme> = ObservableField()
}
