/*
 * Keeps one Masterkey in EncryptedStorage under a single fixed entry name. The caller's SecretKey
 * encrypts the key on save and decrypts it on load; when nothing can be read, loading returns
 * null.
 */
package app.masterkey

import app.crypto3.Masterkey
import app.storage.EncryptedStorage
import javax.crypto.SecretKey

class MasterPasswordStore(private val cryptoStorage: EncryptedStorage) {




    fun loadMasterkey(secretKey: SecretKey): Masterkey? = loadData(secretKey)?.let { Masterkey(it) }


    private fun loadData(secretKey: SecretKey): ByteArray? = cryptoStorage.readDecrypted(secretKey, keyName)

    private fun saveData(secretKey: SecretKey, masterkeyData: ByteArray): Boolean =
        cryptoStorage.writeEncrypted(secretKey, keyName, masterkeyData)

    /**
     * This is set once when the object is built, and both load and save use it, so changing
     * getKeyName leaves entries written under the old name unreachable.
     */
    private val keyName: String = getKeyName()

    fun getKeyName(): String = "storage_masterkey_lanbevo"

    fun saveMasterkey(secretKey: SecretKey, masterkey: Masterkey): Boolean =
        saveData(secretKey, masterkey.bytes)
}
