/*
 * Maps exact MIME type strings to document-type drawable resources; DocumentIconMap builds its
 * lookup from this table.
 */
package app.solnonor.nachrichten

import de.prirovik.ihb.mobile.app.R

object MimeIconTable {

    /**
     * Exposes the private map as a read-only Map; each access returns the same instance.
     */
    val icons: Map<String, Int> get() = MIME_ICONS

    /**
     * Several types share one icon: the three image types, two types each for Excel, PowerPoint
     * and Word, and text/plain, which also uses the Word icon.
     */
    private val MIME_ICONS = mapOf(
        "image/gif" to R.drawable.ic_documenttype_image,
        "image/png" to R.drawable.ic_documenttype_image,
        "image/jpeg" to R.drawable.ic_documenttype_image,
        "application/pdf" to R.drawable.ic_documenttype_pdf,
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to R.drawable.ic_documenttype_excel,
        "application/vnd.ms-excel" to R.drawable.ic_documenttype_excel,
        "application/vnd.ms-powerpoint" to R.drawable.ic_documenttype_powerpoint,
        "application/vnd.openxmlformats-officedocument.presentationml.presentation" to R.drawable.ic_documenttype_powerpoint,
        "application/msword" to R.drawable.ic_documenttype_word,
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to R.drawable.ic_documenttype_word,
        "text/plain" to R.drawable.ic_documenttype_word,
    )
}
