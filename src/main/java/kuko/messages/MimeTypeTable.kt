/*
 * Fixed extension-to-MIME-type table behind MimeTypeResolver. Keys are lowercase extensions
 * without the dot. jpg and jpeg both map to image/jpeg, so a reverse lookup of that type has two
 * candidate extensions.
 */
package kuko.messages

object MimeTypeTable {

    private val MIME_TYPES = mapOf(
        "txt" to "text/plain",
        "gif" to "image/gif",
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "rtf" to "application/rtf",
        "pdf" to "application/pdf",
        "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xls" to "application/vnd.ms-excel",
        "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "ppt" to "application/vnd.ms-powerpoint",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    )

    /**
     * Returns the same read-only map on every call.
     */
    fun getMimeTypeMap(): Map<String, String> {
        return MIME_TYPES
    }
}
