/*
 * Saves and loads a single Salt as raw bytes under one fixed storage entry, with no encryption;
 * getSalt returns null when nothing has been stored.
 */
package app.masterkey

import app.crypto3.Salt
import app.storage.StorageService

/**
 * Salt Store
 */
class SaltStore(private val storageService: StorageService) {

    private fun loadSaltData(): ByteArray? {
        return storageService.readBytes(getSaltKey())
    }

    private fun storeSaltData(salt: ByteArray): Boolean {
        return storageService.writeBytes(getSaltKey(), salt)
    }

    fun getSalt(): Salt? = loadSaltData()?.let { Salt(it) }

    companion object {
        /**
         * Load and save both call this, so they always use the same entry.
         */
        private fun getSaltKey(): String = "storage_salt"
    }

    fun saveSalt(salt: Salt): Boolean = storeSaltData(salt.bytes)
}
