/*
 * Keeps files in memory as byte arrays in a map keyed by file name. Reads throw
 * FileNotFoundException for unknown names, deletes return false for them, and writes overwrite any
 * entry and return true. The map passed to the constructor is the one used, so a caller holding it
 * sees every change.
 */
package app.demo

import app.storage.StorageService
import java.io.FileNotFoundException

class MemoryFileStorage(private val files: MutableMap<String, ByteArray> = mutableMapOf()) :
    StorageService {

    @Throws(FileNotFoundException::class)
    private fun requireFileExists(fileName: String) {
        if (!files.containsKey(fileName)) throw FileNotFoundException()
    }

    override fun deleteFile(fileName: String): Boolean {
        return if (isFileAvailable(fileName)) files.remove(fileName) != null
        else false
    }

    @Throws(FileNotFoundException::class)
    override fun readBytes(fileName: String): ByteArray? {
        requireFileExists(fileName)
        return files[fileName]
    }

    override fun toString(): String {
        return "MemoryStorageService{" +
                "files=" + files +
                '}'
    }

    override fun listFiles(): List<String> = files.keys.toList()

    @Throws(FileNotFoundException::class)
    override fun writeBytes(fileName: String, data: ByteArray): Boolean {
        // The given array is stored as is, not copied, so later changes to it show up in
        // readBytes.
        files[fileName] = data
        return true
    }

    override fun isFileAvailable(fileName: String): Boolean = files.containsKey(fileName)
}
