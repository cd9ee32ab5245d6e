/*
 * A content provider, registered through Robolectric, that plays the system's document store. add
 * writes the bytes to a temporary directory, records the MIME type under the file name and returns
 * a content URI. getType, query and openFile then answer that URI by its last path segment.
 * Storage lives in the companion object, so files stay for the whole process and a repeated name
 * overwrites the earlier one.
 */
package apptest.contact

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import org.robolectric.Robolectric
import java.io.File

/** The device's document store as the system file picker offers it: content URIs with a name, a type and the bytes. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    /**
     * A name never added gives null.
     */
    override fun getType(uri: Uri) = types[uri.lastPathSegment]
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    companion object {
        private const val AUTHORITY = "apptest.documents"
        private val dir = File(System.getProperty("java.io.tmpdir"), "apptest-documents").apply { mkdirs() }
        private val types = mutableMapOf<String, String>()

        /** Puts a file on the device; returns the URI the picker hands back for it. */
        fun add(name: String, type: String, bytes: ByteArray): Uri {
            // Registers a new provider instance under AUTHORITY on every add; all instances read
            // the same companion state.
            Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
            File(dir, name).writeBytes(bytes)
            types[name] = type
            // Only the last segment, the file name, is used to look the file up.
            return Uri.parse("content://$AUTHORITY/document/$name")
        }
    }
}
