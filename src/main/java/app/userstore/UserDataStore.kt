/*
 * Maps each user UUID to a prefixed key in EncryptedStorage and turns the decrypted file text into
 * UserData via Gson. load returns null when storage yields no text or when the JSON is not an
 * object.
 */
package app.userstore

import com.google.gson.Gson
import com.google.gson.JsonParser
import app.gson.createGson
import app.storage.EncryptedStorage
import de.prirovik.ihb.bankingapp.core.data.userdata.UserData
import java.io.FileNotFoundException
import java.util.UUID
import javax.crypto.SecretKey

/**
 * Verwaltet das Prüfen, Laden und Löschen von verschlüsselten [UserData]-Dateien
 * für einzelne Benutzer auf dem Gerät.
 */
class UserDataStore @JvmOverloads constructor(
    private val storage: EncryptedStorage,
    private val gson: Gson = createGson()
) {
    fun exists(id: UUID): Boolean = storage.hasFile(storageKey(id))

    fun delete(id: UUID): Boolean = storage.deleteFile(storageKey(id))

    @Throws(FileNotFoundException::class)
    fun load(secretKey: javax.crypto.SecretKey, id: UUID): UserData? {
        val decryptedContent = storage.readDecryptedText(secretKey, storageKey(id))
            ?: return null

        return parse(decryptedContent)
    }

    fun parse(json: String): UserData? {
        val element = JsonParser.parseString(json)
        // JSON arrays, primitives and null are rejected with null. Malformed text makes JsonParser
        // throw instead.
        if (!element.isJsonObject) return null

        return gson.fromJson(element, UserData::class.java)
    }

    /**
     * exists, delete and load all build their key here: the UUID's string form is appended to
     * storage_secure_user_data_.
     */
    fun storageKey(uuid: UUID): String = prefixedKey(uuid.toString())

    fun prefixedKey(id: String): String = STORAGE_PREFIX + id

    companion object {
        private const val STORAGE_PREFIX = "storage_secure_user_data_"
    }
}
