/*
 * Implements SessionManager on top of a single EncryptedStorage, built from the given storage and
 * cipher services and shared by the master key manager and both user data stores. Unlock, first
 * login, loading the user list and changing the password run as background tasks. In each task a
 * null result goes to onError and any other result to onSuccess. The save methods and activateUser
 * run on the calling thread, and the save methods turn a FileNotFoundException into a logged
 * false.
 */
package app.session

import android.content.Context
import app.callbacks.ResultCallback2
import app.crypto2.SymmetricCipher
import app.errors2.DeviceStorageErrors
import app.errors2.ErrorCodes
import app.logging.LoggerFactory
import app.security.masterkey.MasterKeyManager
import app.storage.EncryptedStorage
import app.storage.StorageService
import app.user.storage.StoredUserData
import app.user.storage.UserDataStore
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.core.util.background
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.NotificationPreferences
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import registration.Lanbevo
import java.io.FileNotFoundException
import javax.crypto.SecretKey

class SessionManagerImpl(private val context: Context,
                         cryptoService: SymmetricCipher,
                         storageService: StorageService
) : SessionManager {

    private val logger = LoggerFactory.getLogger(SessionManagerImpl::class.java)

    /**
     * Sharing one encrypted storage means all three stores read and write through the same cipher
     * and storage service.
     */
    private val storage = EncryptedStorage(
            storageService, cryptoService
    )

    private val masterKeyStorage = MasterKeyManager(
        storage
    )

    private val userListStorage = UserDataStore(
        storage
    )

    /**
     * Written fully qualified because the imported UserDataStore from app.user.storage is a
     * different type with the same simple name.
     */
    private val userDataStorage = app.userstore.UserDataStore(
        storage
    )

    /**
     * Only FileNotFoundException is caught here; any other exception from saveUserId reaches the
     * caller.
     */
    override fun saveActiveUser(secretKey: SecretKey, user: User): Boolean {
        return try {
            userListStorage.saveUserId(secretKey, user.id)
        } catch (e: FileNotFoundException) {
            logger.debug("Aktiver User konnte nicht gespeichert werden", e)
            false
        }
    }

    override fun unlock(lanbevo: Lanbevo, callback: ResultCallback2<SecretKey>) {
        background {
            // The value returned here is what the setOnPostExecute block receives as it; null means the unlock
            // gave no key.
            masterKeyStorage.unlock(lanbevo)
        }.setOnPreExecute {
            callback.onCancelled()
        }.setOnPostExecute {
            if (it == null) {
                // A missing key is always reported as an incorrect master password; this method
                // distinguishes no other failure.
                callback.onError(ErrorCodes.MasterPasswordErrors.incorrect)
            } else {
                callback.onSuccess(it)
            }
        }.execute2()
    }

    override fun saveUserList(secretKey: SecretKey, userList: List<User>): Boolean {
        return try {
            userListStorage.saveUserList(secretKey, userList)
        } catch (e: FileNotFoundException) {
            logger.debug("User Liste konnte nicht gespeichert werden", e)
            false
        }
    }

    override fun loginUser(
        user: User,
        lanbevo: Lanbevo,
        callback: ResultCallback2<SecretKey>
    ) {
        background {
            // A new master key is set up from the Lanbevo. Because && short-circuits, the user
            // data is saved only if a key was produced.
            val secretMasterKey = masterKeyStorage.setupMasterPassword(lanbevo)
            // A null key and a failed save of a StoredUserData built from this user both end as
            // null, which the post-execute step reports as a generic storage error.
            return@background if (
                    secretMasterKey != null &&
                    userListStorage.save(
                        secretMasterKey,
                        StoredUserData(user)
                    )
            ) secretMasterKey else null
        }.setOnPreExecute {
            callback.onCancelled()
        }.setOnPostExecute {
            if (it == null) {
                callback.onError(DeviceStorageErrors.codes.generic)
            } else {
                callback.onSuccess(it)
            }
        }.execute2()
    }

    override fun hasStoredUsers(): Boolean {
        // Needs no key and runs on the calling thread.
        return userListStorage.hasStoredData()
    }

    override fun loadUserList(secretKey: SecretKey, callback: ResultCallback2<StoredUserData>) {
        background {
            readUserList(secretKey)
        }.setOnPreExecute {
            callback.onCancelled()
        }.setOnPostExecute {
            if (it == null) {
                callback.onError(DeviceStorageErrors.codes.generic)
            } else {
                callback.onSuccess(it)
            }
        }.execute2()
    }

    /**
     * Returns whatever load gives, and loadUserList reports a null as a generic storage error.
     * Unlike the save methods, this catches no exception.
     */
    private fun readUserList(secretKey: SecretKey): StoredUserData? {
        var result: StoredUserData? = null
        result = userListStorage.load(secretKey)
        return result
    }

    /**
     * Runs on the calling thread. The active user is saved and set before the token login.
     */
    override fun activateUser(
        secretMasterKey: SecretKey,
        user: User,
        userTokenService: UserTokenService,
        tokenService: TokenService
    ) {
        saveActiveUser(secretMasterKey, user)
        App.ownerStore.setActiveUser(user)

        NotificationPreferences(
            context, user.id.toString()
        )

        userTokenService.login(
                secretMasterKey, user, tokenService
        )
    }

    override fun changeMasterPassword(
        lanbevoOld: Lanbevo,
        lanbevoNew: Lanbevo,
        callback: ResultCallback2<Unit>
    ) {
        background {
            // The Boolean is mapped to Unit or null because the post-execute step treats null as
            // failure. A false result is therefore reported as an incorrect master password.
            return@background if(masterKeyStorage.changeMasterPassword(
                    lanbevoOld,
                    lanbevoNew
            )) Unit else null
        }.setOnPreExecute {
            callback.onCancelled()
        }.setOnPostExecute {
            if (it == null) {
                callback.onError(ErrorCodes.MasterPasswordErrors.incorrect)
            } else {
                callback.onSuccess(it)
            }
        }.execute2()
    }

}
