/*
 * Declares the persistence side of a session: unlocking or setting up the master key from a
 * Lanbevo, saving and loading the user list under that key, activating a user and changing the
 * master password. Methods that take a ResultCallback2 report their outcome through it, and the
 * Boolean methods return success directly.
 */
package app.session

import app.callbacks.ResultCallback2
import app.user.storage.StoredUserData
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import registration.Lanbevo
import javax.crypto.SecretKey

interface SessionManager {

    fun saveActiveUser(secretKey: SecretKey, user: User): Boolean

    fun unlock(lanbevo: Lanbevo, callback: ResultCallback2<SecretKey>)

    fun saveUserList(secretKey: SecretKey, userList: List<User>): Boolean

    fun loginUser(user: User, lanbevo: Lanbevo, callback: ResultCallback2<SecretKey>)

    fun hasStoredUsers(): Boolean

    fun loadUserList(secretKey: SecretKey, callback: ResultCallback2<StoredUserData>)

    fun activateUser(
        secretMasterKey: SecretKey,
        user: User,
        userTokenService: UserTokenService,
        tokenService: TokenService
    )

    fun changeMasterPassword(
        lanbevoOld: Lanbevo,
        lanbevoNew: Lanbevo,
        callback: ResultCallback2<Unit>
    )

}
