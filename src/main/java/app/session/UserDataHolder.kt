/*
 * Loads a user's stored data once, during construction, through a UserDataStore that by default
 * uses the FeatureServices storage and cipher services. A missing record, or a
 * FileNotFoundException while reading it, yields UserData(null, null) instead of an error, so
 * construction does not fail in those cases.
 */
package app.session

import app.di.FeatureServices
import app.logging.LoggerFactory
import app.storage.EncryptedStorage
import app.userstore.UserDataStore
import de.prirovik.ihb.bankingapp.core.data.userdata.UserData
import java.io.FileNotFoundException
import java.util.UUID
import javax.crypto.SecretKey

class UserDataHolder(
    private val userId: UUID,
    private val secretMasterKey: SecretKey,
    private val userDataStorage: UserDataStore = UserDataStore(
        EncryptedStorage(
            FeatureServices.instance.storageService(),
            FeatureServices.instance.cryptoService()
        )
    )
) {

    /**
     * The logger is named after UserData, not after this class.
     */
    private val logger = LoggerFactory.getLogger(UserData::class.java)

    private var userData: UserData

    init {
        userData = loadUserData()
    }

    private fun loadUserData(): UserData {
        val storedData = if (userDataStorage.exists(userId)) {
            try {
                userDataStorage.load(
                    secretMasterKey, userId
                )
            } catch (e: FileNotFoundException) {
                logger.debug("Benutzerdaten konnten nicht gelesen werden", e)
                null
            }
        } else null

        return storedData ?: UserData(null, null)
    }
}
