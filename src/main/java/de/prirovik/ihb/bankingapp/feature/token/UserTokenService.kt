/*
 * Declares per-user token storage with key-based reads and writes; login receives a TokenService
 * so an implementation can reach the backend, as DefaultUserTokenService does.
 */
package de.prirovik.ihb.bankingapp.feature.token

import de.prirovik.ihb.bankingapp.core.data.user.User
import javax.crypto.SecretKey

interface UserTokenService {

    fun login(secretKey: SecretKey, user: User, tokenService: TokenService): Boolean

    fun logout()

    fun storeToken(secretKey: SecretKey, user: User, token: String): Boolean

    fun hasStoredToken(user: User): Boolean

    fun readToken(secretKey: SecretKey, user: User): String?

}
