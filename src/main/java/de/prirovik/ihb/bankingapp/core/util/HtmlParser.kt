/*
 * Parses an HTML string into styled Spanned text, choosing whichever Html.fromHtml overload the
 * running Android version offers.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.os.Build
import android.text.Html
import android.text.Spanned

object HtmlParser {
    @JvmStatic
    fun fromHtml(source: String, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned {
        // API 24 (N) added the overload that takes a mode; FROM_HTML_MODE_LEGACY keeps the
        // behaviour of the older overload used below.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source, imageGetter, tagHandler)
        }
    }
}
