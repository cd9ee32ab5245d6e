/*
 * writeIdentifier and verifyIdentifier use the same entry name in EncryptedStorage. A key is
 * checked by writing the text once and later comparing the decrypted text with it.
 */
package app.secure.identity

import app.storage.EncryptedStorage
import java.io.FileNotFoundException
import javax.crypto.SecretKey

/**
 * Stores a fixed identifier encrypted under the master key, so that a key derived later can be
 * checked: only the right key decrypts it back to the same text.
 */
class SecureIdentifierChecker(private val storage: EncryptedStorage) {

    @Throws(FileNotFoundException::class)
    fun writeIdentifier(key: SecretKey): Boolean = storage.writeEncryptedText(key, IDENTIFIER_KEY, IDENTIFIER)

    @Throws(FileNotFoundException::class)
    fun verifyIdentifier(key: SecretKey): Boolean = storage.readDecryptedText(key, IDENTIFIER_KEY) == IDENTIFIER

    companion object {
        private const val IDENTIFIER_KEY = "storage_secure_identifier"
        private const val IDENTIFIER = "masterkey-identifier"
    }
}
