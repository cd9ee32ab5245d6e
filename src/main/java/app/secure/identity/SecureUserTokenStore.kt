/*
 * Entry names are the prefix followed by the user's id, which is how clearTokens picks out token
 * entries from everything else in the storage.
 */
package app.secure.identity

import app.crypto2.SymmetricCipher
import app.storage.StorageService
import de.prirovik.ihb.bankingapp.core.data.user.User
import javax.crypto.SecretKey

/**
 * Keeps each user's login token encrypted with the master key, one storage entry per user.
 */
class SecureUserTokenStore(private val storageService: StorageService, private val cryptoService: SymmetricCipher) {

    fun saveToken2(secretKey: SecretKey, user: User, token: String): Boolean {
        // If encryption gives null, false is returned and nothing is written.
        val encrypted = cryptoService.encryptString(secretKey, token) ?: return false
        return storageService.writeBytes(tokenKey(user), encrypted)
    }

    /**
     * Null when no token is stored for the user or it cannot be decrypted with the key.
     */
    fun loadToken2(secretKey: SecretKey, user: User): String? {
        // Checked first so that a user without a token gets null instead of an attempt to read a
        // missing entry.
        if (!hasToken(user)) {
            return null
        }
        return cryptoService.decryptToString(secretKey, storageService.readBytes(tokenKey(user)))
    }

    fun hasToken(user: User): Boolean = storageService.isFileAvailable(tokenKey(user))

    fun deleteToken(user: User): Boolean = storageService.deleteFile(tokenKey(user))

    /**
     * Removes the tokens of all users.
     */
    fun clearTokens() {
        // Only entries whose name starts with the token prefix are deleted; other entries stay.
        storageService.listFiles()
            .filter { it.startsWith(TOKEN_KEY_PREFIX) }
            .forEach { storageService.deleteFile(it) }
    }

    /**
     * For a user whose id is 42 the entry name is storage_secure_token_42.
     */
    private fun tokenKey(user: User): String = TOKEN_KEY_PREFIX + user.id

    companion object {
        private const val TOKEN_KEY_PREFIX = "storage_secure_token_"
    }
}
