/*
 * Keeps a randomly generated Masterkey stored under a key derived from a Lanbevo and a stored
 * Salt, and hands out the SecretKey built from that Masterkey. Setup writes the stored Masterkey,
 * an identifier, the salt and the latest version. Unlock reads them back in reverse, and changing
 * the Lanbevo stores the same Masterkey again under the new one.
 */
package app.security.masterkey

import app.crypto3.Masterkey
import app.crypto3.Salt
import app.masterkey.MasterPasswordStore
import app.masterkey.SaltStore
import app.secure.identity.SecureIdentifierChecker
import app.storage.EncryptedStorage
import app.version.VersionCode
import app.version.VersionStorage
import registration.Lanbevo
import java.io.FileNotFoundException
import javax.crypto.SecretKey

class MasterKeyManager(cryptoStorageService: EncryptedStorage) {

    private val saltStore = SaltStore(cryptoStorageService.storageService)
    private val stateStore = VersionStorage(cryptoStorageService.storageService)
    private val keyChecker = SecureIdentifierChecker(cryptoStorageService)
    private val masterKeyStore = MasterPasswordStore(cryptoStorageService)
    private val masterKeyConverter = MasterKeyConverter()

    /**
     * Each call builds a new PasswordKeyDeriver, so only the same Lanbevo and Salt give back the
     * key the Masterkey was stored under.
     */
    private fun deriveKey(lanbevo: Lanbevo,
                          salt: Salt): SecretKey {
        return PasswordKeyDeriver(salt).deriveKey(lanbevo)
    }

    @Throws(FileNotFoundException::class)
    private fun loadMasterKey(lanbevo: Lanbevo,
                              salt: Salt): Masterkey? {
        val key = deriveKey(lanbevo, salt)
        return masterKeyStore.loadMasterkey(key)
    }

    @Throws(FileNotFoundException::class)
    private fun verifyMasterKey(masterkey: Masterkey,
                                lanbevo: Lanbevo,
                                salt: Salt): Boolean {
        val key = deriveKey(lanbevo, salt)
        return masterKeyStore.saveMasterkey(key, masterkey)
    }

    @Throws(FileNotFoundException::class)
    fun unlock(lanbevo: Lanbevo): SecretKey? {
        // Returns null unless the stored version matches VersionCode.latest(), so data saved under
        // any other version is not unlocked.
        if (!stateStore.isSameVersion2(state)) return null

        val salt = saltStore.getSalt() ?: return null
        val masterkey = loadMasterKey(lanbevo, salt) ?: return null
        val key = masterKeyConverter.toSecretKey(masterkey)

        // The identifier written during setup is checked with this key, and a mismatch yields null
        // rather than a key.
        return if (keyChecker.verifyIdentifier(key)) key else null
    }

    @Throws(FileNotFoundException::class)
    fun changeMasterPassword(lanbevoOld: Lanbevo,
                             lanbevoNew: Lanbevo): Boolean {
        val key = unlock(lanbevoOld) ?: return false
        val salt = saltStore.getSalt() ?: return false
        // The existing salt is reused, so only the Lanbevo the Masterkey is stored under changes.
        return verifyMasterKey(Masterkey(key), lanbevoNew, salt)
    }

    @Throws(FileNotFoundException::class)
    fun setupMasterPassword(lanbevo: Lanbevo): SecretKey? {
        val salt = Salt.generate()
        val masterkey = Masterkey.generate()
        val key = masterKeyConverter.toSecretKey(masterkey)

        // The && chain stops at the first false, which skips the later writes and returns null.
        if (verifyMasterKey(masterkey, lanbevo, salt) &&
                keyChecker.writeIdentifier(key) &&
                saltStore.saveSalt(salt) &&
                stateStore.saveVersion2(state)) {
            return key
        }

        return null
    }

    private val state
        get() = VersionCode.latest()


}
