/*
 * The context defaults to App.CONTEXT, and @JvmOverloads also gives Java a no-argument
 * constructor. clear deletes directory itself along with every file in it, not only its contents.
 */
package app.account

import android.content.Context
import app.storage.CacheStorage
import de.prirovik.ihb.bankingapp.App

/**
 * Files the app writes for the user's accounts, such as the codes shared from an account; they
 * live in the cache subdirectory "konto".
 */
class AccountStorage @JvmOverloads constructor(context: Context = App.CONTEXT) : CacheStorage(context, "konto") {

    /**
     * Deletes every stored file; a missing directory is left as it is.
     */
    fun clear() {
        directory.deleteRecursively()
    }
}
