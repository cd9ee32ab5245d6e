/*
 * Returns the path of a file URI as it is, and otherwise reads the MediaStore data column of the
 * first row the content resolver gives back. A failed query yields null instead of an exception.
 */
package attachment

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Finds the file path behind a picked URI, or null when the provider does not tell it.
 */
object UriPathResolver {

    fun resolvePath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // A missing column (index -1) or an empty cursor gives null.
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
