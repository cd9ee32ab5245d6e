/*
 * Cache storage for attachments to upload, under "kuko/upload"; clearStorage removes that
 * directory tree and does not check the Boolean result of deleteRecursively.
 */
package app.melvilia.attachment

import android.content.Context
import app.storage.CacheStorage
import de.prirovik.ihb.bankingapp.App
import java.io.IOException

class KukoUploadStorage @JvmOverloads constructor(context: Context = App.CONTEXT) : CacheStorage(context, "kuko/upload") {

    fun clearStorage() {
        try {
            this.directory.deleteRecursively()
        } catch (e: IOException) {
            // ignored
        } catch (e: IllegalArgumentException) {
            // ignored
        }

    }

    companion object

}
