/*
 * Cache storage for downloaded attachments under "kuko/download". Its clear method deletes that
 * whole directory and swallows the listed exceptions, and Java callers get a no-argument
 * constructor that uses App.CONTEXT.
 */
package app.melvilia.attachment

import android.content.Context
import app.storage.CacheStorage
import de.prirovik.ihb.bankingapp.App
import java.io.IOException

class KukoDownloadStorage @JvmOverloads constructor(context: Context = App.CONTEXT) : CacheStorage(context, "kuko/download") {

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
