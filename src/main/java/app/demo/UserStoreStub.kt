/*
 * Stands in for the session manager, holding a current user and a user list in memory.
 * saveActiveUser and saveUserList replace those fields, and loadUserList reports the current
 * user's id together with the list. unlock, loginUser and changeMasterPassword call onSuccess at
 * once without reading the Lanbevo values. activateUser hands off to the given UserTokenService's
 * login.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.session.SessionManager
import app.user.storage.StoredUserData
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import registration.Lanbevo
import java.util.UUID
import javax.crypto.SecretKey

class UserStoreStub : SessionManager {
    private var currentUser: User
    private var userList: List<User>

    /**
     * Starts with one fixed user, so loadUserList works before any user has been set.
     */
    init {
        val id = UUID.fromString("234c0e5b-8abd-418a-abc2-450a7789f4ae")
        currentUser = User(id, "6009", "Musterbank Beispiel", "1234567")
        userList = listOf(currentUser)
    }

    override fun saveActiveUser(secretKey: SecretKey, user: User): Boolean {
        // The user is not added to userList, so after saving a new user, loadUserList reports that
        // user's id next to a list that may not contain it.
        currentUser = user
        return true
    }

    override fun unlock(
        lanbevo: Lanbevo,
        callback: ResultCallback2<SecretKey>
    ) {
        // Calls onSuccess directly within this call, unlike the stubs in this package that go
        // through AsyncRunner.
        callback.onSuccess(EmptySecretKey())
    }

    override fun saveUserList(secretKey: SecretKey, userList: List<User>): Boolean {
        this.userList = userList
        return true
    }

    override fun loginUser(
        user: User,
        lanbevo: Lanbevo,
        callback: ResultCallback2<SecretKey>
    ) {
        callback.onSuccess(EmptySecretKey())
    }

    /**
     * Returns true even after saveUserList has been given an empty list.
     */
    override fun hasStoredUsers(): Boolean = true

    override fun loadUserList(secretKey: SecretKey, callback: ResultCallback2<StoredUserData>) {
        callback.onSuccess(
            StoredUserData(currentUser.id, userList)
        )
    }

    override fun activateUser(
        secretMasterKey: SecretKey,
        user: User,
        userTokenService: UserTokenService,
        tokenService: TokenService
    ) {
        // The Boolean returned by login is dropped.
        userTokenService.login(secretMasterKey, user, tokenService)
    }

    override fun changeMasterPassword(
        lanbevoOld: Lanbevo,
        lanbevoNew: Lanbevo,
        callback: ResultCallback2<Unit>
    ) {
        callback.onSuccess(Unit)
    }

    class EmptySecretKey : SecretKey {
        override fun getFormat(): String = ""

        override fun getEncoded(): ByteArray = ByteArray(0)

        override fun getAlgorithm(): String = ""
    }
}
