/*
 * Keeps per-user login tokens in a SecureUserTokenStore, writing and reading them with a SecretKey
 * the caller supplies. The secondary constructor builds that store from a StorageService and a
 * SymmetricCipher. Despite its name, login signs nothing in: it removes an existing token from the
 * server and from the store.
 */
package de.prirovik.ihb.bankingapp.feature.token

import app.callbacks.NoOpCallback
import app.crypto2.SymmetricCipher
import app.secure.identity.SecureUserTokenStore
import app.storage.StorageService
import de.prirovik.ihb.bankingapp.core.data.user.User
import javax.crypto.SecretKey

class DefaultUserTokenService(private val tokenStorage: SecureUserTokenStore) : UserTokenService {

    constructor(storageService: StorageService, cryptoService: SymmetricCipher) : this(SecureUserTokenStore(storageService, cryptoService))

    // Deletes a stored token on the server and then locally.
    override fun login(secretKey: SecretKey, user: User, tokenService: TokenService): Boolean {
        // With no stored token, no deletion happens and false is returned.
        if (hasStoredToken(user)) {
            val token = readToken(secretKey, user)
            if (token != null) {
                // The server delete reports to a NoOpCallback, so its outcome is never seen; the
                // local removal below runs either way, and a null read skips only the server call.
                tokenService.deleteToken2(token, user.institutId, NoOpCallback())
            }
            // The result reflects only whether the local delete succeeded.
            return removeToken(user)
        }
        return false
    }

    private fun removeToken(user: User): Boolean = tokenStorage.deleteToken(user)


    /**
     * Only the local store is cleared; the server is not contacted.
     */
    override fun logout() {
        tokenStorage.clearTokens()
    }

    override fun storeToken(secretKey: SecretKey, user: User, token: String): Boolean {
        return tokenStorage.saveToken2(secretKey, user, token)
    }

    override fun hasStoredToken(user: User): Boolean {
        return tokenStorage.hasToken(user)
    }

    override fun readToken(secretKey: SecretKey, user: User): String? {
        return tokenStorage.loadToken2(secretKey, user)
    }

}
