package app.storage

import org.apache.commons.io.FileUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Service to read and write data to files in a directory.
 */
open class FileStorage(val directory: File) : StorageService {
    @Throws(FileNotFoundException::class)
    override fun readBytes(fileName: String): ByteArray? {
        // FileNotFoundException is rethrown so callers can tell a missing file from other I/O
        // errors, which become null.
        return try {
            FileUtils.readFileToByteArray(resolveFile(fileName))
        } catch (exception: FileNotFoundException) {
            throw exception
        } catch (exception: IOException) {
            null
        }
    }

    /**
     * Returns false on I/O errors other than a missing file or unreachable path, which still
     * throws.
     */
    @Throws(FileNotFoundException::class)
    override fun writeBytes(fileName: String, data: ByteArray): Boolean {
        return try {
            FileUtils.writeByteArrayToFile(resolveFile(fileName), data)
            true
        } catch (exception: FileNotFoundException) {
            throw exception
        } catch (exception: IOException) {
            false
        }
    }

    /**
     * Create an empty file with the specified name with a relative path to the
     * directory of the storage service.
     *
     * If the file already exists the method returns null.
     *
     * @param fileName Relative file name.
     * @return File object if it was created successful, otherwise null.
     */
    fun createFile(fileName: String): File? {
        val file = resolveFile(fileName)
        val parentDirectory = file.parentFile
        // Creates missing parent folders first; createNewFile would otherwise fail for nested
        // names such as "a/b.bin".
        if (parentDirectory == null || !parentDirectory.isDirectory && !parentDirectory.mkdirs()) return null
        try {
            // createNewFile returns false for an existing file, so an existing file is never
            // returned or truncated.
            if (file.createNewFile()) return file
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return null
    }

    override fun deleteFile(fileName: String): Boolean {
        return resolveFile(fileName).delete()
    }

    override fun listFiles(): List<String> {
        // File.list returns null when the directory is absent or unreadable; that case becomes an
        // empty list.
        return directory.list()?.toList() ?: emptyList()
    }

    fun resolveFile(fileName: String): File {
        // Names are resolved relative to the storage directory, so they may contain subfolders.
        return File(directory, fileName)
    }

    override fun isFileAvailable(fileName: String): Boolean {
        val file = resolveFile(fileName)
        // Only regular files count; a directory of the same name reports false.
        return file.isFile
    }
}
