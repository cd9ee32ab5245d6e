/*
 * Builds HTML strings and renders them through fromHtml. Resource lookups use App.CONTEXT, not a
 * passed context.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import de.prirovik.ihb.bankingapp.App

/**
 * Turns server texts and string resources into displayable text; HTML is rendered with the list
 * and strikethrough support of CustomHtmlTagHandler.
 */
object HtmlFormatter {

    fun fromHtml(html: String): Spanned {
        return CustomHtmlTagHandler.fromHtml(html)
    }

    /**
     * Newlines in the text become HTML line breaks, so they stay visible.
     */
    fun toHtmlWithLineBreaks(text: String): Spanned {
        return fromHtml(text.replace("\n", "<br>"))
    }

    /**
     * Plain newlines are dropped by the HTML rendering, so the text reads as one paragraph.
     */
    fun stripLineBreaks(text: String): Spanned {
        return fromHtml(text)
    }

    fun colorText(text: String, @ColorRes colorRes: Int): String {
        // Masking drops the alpha byte so that six hex digits remain. For example, 0xFF336699
        // becomes 336699 and the tag reads #336699.
        val color = ContextCompat.getColor(App.CONTEXT, colorRes) and 0xFFFFFF
        return "<font color=\"#%06X\">%s</font>".format(color, text)
    }

    fun getString(@StringRes stringRes: Int): String {
        return App.CONTEXT.getString(stringRes)
    }

    fun getHtmlString(@StringRes stringRes: Int): Spanned {
        // The text of the resource is parsed as HTML by fromHtml.
        return fromHtml(getString(stringRes))
    }

    /**
     * The parameter is set in bold into the string resource.
     */
    fun getFormattedString(@StringRes stringRes: Int, parameter: String): String {
        // The bold tags are plain text until fromHtml renders the result, as getHtmlFormatted
        // does. A resource without a format placeholder simply leaves the parameter out.
        return App.CONTEXT.getString(stringRes, "<b>$parameter</b>")
    }

    fun getHtmlFormatted(@StringRes stringRes: Int, parameter: String): Spanned {
        return fromHtml(getFormattedString(stringRes, parameter))
    }
}
