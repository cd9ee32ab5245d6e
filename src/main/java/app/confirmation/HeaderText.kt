/*
 * Holds a serializable heading and body text. The Int constructors resolve resource ids through
 * HtmlFormatter first, so only resolved strings are stored.
 */
package app.confirmation

import androidx.annotation.StringRes
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import java.io.Serializable

/*
* Objekt, das einen Text mit Überschrift beschreibt.
 */
class HeaderText(val header: String, val text: String) : Serializable {
    constructor(@StringRes header: Int, @StringRes text: Int)
            : this(HtmlFormatter.getString(header), HtmlFormatter.getString(text))

    constructor(@StringRes header: Int, text: String)
            : this(HtmlFormatter.getString(header), text)
}
