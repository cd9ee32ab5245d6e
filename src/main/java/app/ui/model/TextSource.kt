/*
 * Describes view text plus, for Colored, a colour resource id.
 */
package app.ui.model

import androidx.annotation.ColorRes

/**
 * A text to show in a view; a Colored text also sets the view's text colour.
 */
sealed class TextSource {

    /**
     * Every variant carries its text here, so callers can read it without matching the subtype.
     */
    abstract val content: CharSequence

    data class Plain(override val content: CharSequence) : TextSource()

    data class Colored(override val content: CharSequence, @ColorRes val colorRes: Int) : TextSource()
}
