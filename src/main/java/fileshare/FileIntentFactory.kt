/*
 * Builds view and send intents for a local file, exposing it as a FileProvider content URI and
 * granting the receiving app read permission.
 */
package fileshare

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileIntentFactory {

    fun createViewIntent(context: Context, file: File, mimeType: String?): Intent {
        val uri = getFileUri(context, file)
        return Intent()
            .setDataAndType(uri, mimeType)
            .setAction(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun createSendIntent(context: Context, file: File, mimeType: String?): Intent {
        val uri = getFileUri(context, file)
        return Intent()
            .setType(mimeType)
            .setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * The authority must match a FileProvider declared in the manifest, and getUriForFile throws
     * IllegalArgumentException for files outside its configured paths.
     */
    private fun getFileUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            "de.prirovik.ihb.mobile.app.fileprovider",
            file
        )
    }
}
