/*
 * Stores files encrypted with a caller-supplied SecretKey on top of a StorageService. Reads fetch
 * the raw bytes by name and decrypt them, writes encrypt first and store the result, and delete,
 * list and existence checks pass straight to the storage.
 */
package app.storage

import app.crypto2.SymmetricCipher

import java.io.FileNotFoundException

import javax.crypto.SecretKey

class EncryptedStorage(
    val storageService: StorageService,
    private val cryptoService: SymmetricCipher,
) {
    @Throws(FileNotFoundException::class)
    fun readDecrypted(secretKey: SecretKey, fileName: String): ByteArray? {
        // A missing file can surface as a FileNotFoundException from the storage rather than as a
        // null result.
        val encryptedBytes = storageService.readBytes(fileName)
        return cryptoService.decryptBytes(secretKey, encryptedBytes)
    }

    @Throws(FileNotFoundException::class)
    fun readDecryptedText(secretKey: SecretKey, fileName: String): String? {
        val encryptedBytes = storageService.readBytes(fileName)
        return cryptoService.decryptToString(secretKey, encryptedBytes)
    }

    @Throws(FileNotFoundException::class)
    fun writeEncrypted(secretKey: SecretKey, fileName: String, data: ByteArray): Boolean {
        // If encryption yields null, nothing is written and false is returned, so an existing file
        // keeps its old content.
        val encryptedBytes = cryptoService.encryptBytes(secretKey, data) ?: return false
        return storageService.writeBytes(fileName, encryptedBytes)
    }

    @Throws(FileNotFoundException::class)
    fun writeEncryptedText(secretKey: SecretKey, fileName: String, data: String): Boolean {
        val encryptedBytes = cryptoService.encryptString(secretKey, data) ?: return false
        return storageService.writeBytes(fileName, encryptedBytes)
    }

    fun deleteFile(fileName: String): Boolean {
        return storageService.deleteFile(fileName)
    }

    fun listFiles(): List<String> {
        return storageService.listFiles()
    }

    fun hasFile(fileName: String): Boolean {
        return storageService.isFileAvailable(fileName)
    }
}
