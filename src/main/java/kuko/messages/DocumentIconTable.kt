/*
 * Holds the fixed extension-to-drawable table behind AttachmentIconResolver. Keys are lowercase
 * extensions without the dot. txt and rtf share the Word icon, and the four image formats share
 * one image icon.
 */
package kuko.messages

import de.prirovik.ihb.mobile.app.R

object DocumentIconTable {

    private val ICON_BY_EXTENSION = mapOf(
        "txt" to R.drawable.ic_documenttype_word,
        "gif" to R.drawable.ic_documenttype_image,
        "jpg" to R.drawable.ic_documenttype_image,
        "jpeg" to R.drawable.ic_documenttype_image,
        "png" to R.drawable.ic_documenttype_image,
        "rtf" to R.drawable.ic_documenttype_word,
        "pdf" to R.drawable.ic_documenttype_pdf,
        "doc" to R.drawable.ic_documenttype_word,
        "docx" to R.drawable.ic_documenttype_word,
        "xls" to R.drawable.ic_documenttype_excel,
        "xlsx" to R.drawable.ic_documenttype_excel,
        "ppt" to R.drawable.ic_documenttype_powerpoint,
        "pptx" to R.drawable.ic_documenttype_powerpoint,
    )

    /**
     * Returns the same read-only map instance on every call.
     */
    fun getIconMap(): Map<String, Int> {
        return ICON_BY_EXTENSION
    }
}
