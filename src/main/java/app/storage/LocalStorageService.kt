package app.storage

import android.content.Context

/**
 * File storage within the applications files directory.
 */
open class LocalStorageService(context: Context) : FileStorage(context.filesDir)
