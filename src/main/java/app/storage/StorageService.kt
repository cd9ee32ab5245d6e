/*
 * Declares name-based file access; reads return nullable bytes, writes report success as Boolean,
 * and both may throw FileNotFoundException.
 */
package app.storage

import java.io.FileNotFoundException

interface StorageService {
    @Throws(FileNotFoundException::class)
    fun readBytes(fileName: String): ByteArray?

    @Throws(FileNotFoundException::class)
    fun writeBytes(fileName: String, data: ByteArray): Boolean

    fun deleteFile(fileName: String): Boolean

    fun listFiles(): List<String>

    fun isFileAvailable(fileName: String): Boolean
}
