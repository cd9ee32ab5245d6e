package kuko.messages

import app.enums.ReverseLookupMap

internal class MimeTypeResolver :
    ReverseLookupMap<String, String>(MimeTypeTable.getMimeTypeMap(), "*/*") {

    fun mimeTypeForFileName(fileName: String): String? {
        // With no dot the whole name is used as the key; "a.b.pdf" uses only "pdf".
        val lastDot = fileName.lastIndexOf(".")
        val extension = fileName.substring(lastDot + 1)
        return getValue(extension)
    }

    /**
     * Several extensions share a MIME type (jpg and jpeg), so the key returned for "image/jpeg"
     * depends on findKey.
     */
    fun extensionForMimeType(mimeType: String): String? {
        return findKey(mimeType)
    }
}
