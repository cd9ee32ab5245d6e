package app.storage

import android.content.Context

import java.io.File

/**
 * File storage within the applications cache directory.
 */
open class CacheStorage private constructor(directory: File) : FileStorage(directory) {
    /**
     * @param context Application or activity context.
     * @param subfolder Subfolder in application cache directory.
     */
    constructor(context: Context, subfolder: String) : this(File(context.cacheDir, subfolder))
}
