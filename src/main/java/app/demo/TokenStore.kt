/*
 * Keeps one token in memory, shared by all users, and ignores the secretKey and user arguments.
 * storeToken sets the token, login and logout clear it, and hasStoredToken and readToken read it.
 */
package app.demo

import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import javax.crypto.SecretKey

class TokenStore : UserTokenService {
    /**
     * Starts non-null, so hasStoredToken returns true before any storeToken call.
     */
    private var token: String? = "******"

    override fun login(
        secretKey: SecretKey,
        user: User,
        tokenService: TokenService
    ): Boolean {
        token = null
        return true
    }

    override fun logout() {
        token = null
    }

    override fun storeToken(secretKey: SecretKey, user: User, token: String): Boolean {
        this.token = token
        return true
    }

    override fun hasStoredToken(user: User): Boolean = token != null

    override fun readToken(secretKey: SecretKey, user: User): String? = token
}
