package app.user.storage

import app.gson.createGson
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import de.prirovik.ihb.bankingapp.core.data.user.User
import java.io.FileNotFoundException
import java.util.UUID
import javax.crypto.SecretKey
import app.storage.EncryptedStorage

class UserDataStore @JvmOverloads constructor(
    private val cryptoStorageService: EncryptedStorage, private val gson: Gson = createGson()
) {

    /** Encrypts and saves [StoredUserData]. */
    @Throws(FileNotFoundException::class)
    fun save(secretKey: SecretKey, userDataList: StoredUserData): Boolean =
        saveUserId(secretKey, userDataList.getActiveUser().id) && saveUserList(
            secretKey, userDataList.getUserList()
        )

    /** Saves the User in use. */
    @Throws(FileNotFoundException::class)
    fun saveUserId(secretKey: SecretKey, id: UUID): Boolean {
        val userJson = serializeUserId(id)
        return cryptoStorageService.writeEncryptedText(secretKey, currentUserKey, userJson)
    }

    /** Saves the user list. */
    @Throws(FileNotFoundException::class)
    fun saveUserList(secretKey: SecretKey, userData: List<User>): Boolean {
        val userJson = serializeUserList(userData)
        return cryptoStorageService.writeEncryptedText(secretKey, userListKey, userJson)
    }

    /** Decrypts and returns [StoredUserData]. Returns null if nothing is stored. */
    @Throws(FileNotFoundException::class)
    fun load(secretKey: SecretKey): StoredUserData? {
        // Both entries must be present, otherwise nothing counts as stored and null is returned.
        val currentUserId = cryptoStorageService.readDecryptedText(secretKey, currentUserKey)
        val userList = cryptoStorageService.readDecryptedText(secretKey, userListKey)
        if (currentUserId == null || userList == null) return null

        // Sanity checks and type safety.
        val userid = parseUserId(currentUserId)
        val usersData = parseUserList(userList)
        // A stored id of the wrong shape or a list that is not an array yields null for
        // everything.
        return if (userid != null && usersData != null) {
            StoredUserData(userid, usersData)
        } else {
            null
        }
    }

    /** Returns whether files exist in the storage. */
    fun hasStoredData() =
        cryptoStorageService.hasFile(currentUserKey) && cryptoStorageService.hasFile(userListKey)

    /**
     * The UUID is stored as a JSON string, which parseUserId reads back as a primitive.
     */
    fun serializeUserId(uuid: UUID): String = gson.toJson(uuid.toString())

    fun serializeUserList(userDataList: List<User>): String = gson.toJson(userDataList)

    /** Parses the UUID, returning null if the json is not a primitive. */
    fun parseUserId(json: String): UUID? {
        val element = JsonParser.parseString(json)
        // A primitive that is not a valid UUID makes UUID.fromString throw instead of returning
        // null.
        return if (element.isJsonPrimitive) UUID.fromString(
            element.asString
        ) else null
    }

    /** Parses the List<User>, returning null if the json is not an array. */
    fun parseUserList(json: String): List<User>? {
        val element = JsonParser.parseString(json)
        // The TypeToken keeps the element type so Gson builds User objects rather than maps.
        return if (element.isJsonArray) gson.fromJson(element, object : TypeToken<ArrayList<User>>() {}.type) else null
    }

    /**
     * These keys name the stored entries; changing them loses access to data already saved.
     */
    val currentUserKey: String
        get() = "storage_secure_user_current"

    val userListKey: String
        get() = "storage_secure_user_list"
}
