/*
 * Stores the Masterkey encrypted with a caller-supplied Cipher, keeping the cipher's IV and the
 * ciphertext together in one storage file through CipherPayload. Saving runs doFinal, prepends the
 * IV and writes the result. Loading reads the file, takes out the ciphertext part and decrypts it.
 * The Cipher must already be set up in the matching mode, and for loading it needs the stored IV,
 * which readDecrypted takes from the same file. Cipher failures are logged and turned into null or
 * false.
 */
package app.masterkey

import app.crypto3.Masterkey
import app.logging.LoggerFactory
import app.storage.StorageService
import de.prirovik.ihb.bankingapp.core.util.CipherPayload
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

/**
 * Speichert den mit dem Fingerabdruck-Cipher verschlüsselten Masterkey.
 */

class MasterkeyStore(private val storageService: StorageService) {


    /**
     * Returns null when no file exists, and also when doFinal fails on block size or padding, so
     * callers cannot tell a missing file from an unusable cipher.
     */
    private fun loadDecrypted(cipher: Cipher): ByteArray? = unpad(cipher, readStoredData())?.let {
        try {
            cipher.doFinal(it)
        } catch (e: IllegalBlockSizeException) {
            logger.debug("loadMasterkeyData() fehlgeschlagen", e)
            null
        } catch (e: BadPaddingException) {
            logger.debug("loadMasterkeyData() fehlgeschlagen", e)
            null
        }
    }

    private fun encryptAndSave(cipher: Cipher, masterkeyData: ByteArray): Boolean {
        return try {
            // cipher.iv is read after doFinal, from the same cipher that produced the ciphertext,
            // so the stored IV belongs to this ciphertext.
            return withIv(cipher, cipher.doFinal(masterkeyData)).let { storeData(it) }
        } catch (e: IllegalBlockSizeException) {
            logger.debug("saveMasterkeyData() fehlgeschlagen", e)
            false
        } catch (e: BadPaddingException) {
            logger.debug("saveMasterkeyData() fehlgeschlagen", e)
            false
        }
    }


    fun loadMasterkey(cipher: Cipher): Masterkey? = loadDecrypted(cipher)?.let { Masterkey(it) }


    /**
     * Returns the IV part of the stored payload, taken out by pad, and not plaintext; a decrypting
     * Cipher needs it before loadMasterkey can succeed.
     */
    fun readDecrypted(cipher: Cipher): ByteArray? = pad(cipher, storageService.readBytes(fingerprintKey))

    private fun withIv(cipher: Cipher, encryptedData: ByteArray): ByteArray = CipherPayload.combine(cipher.iv, encryptedData)

    private fun readStoredData(): ByteArray? = storageService.readBytes(fingerprintKey)

    private fun storeData(cipherData: ByteArray): Boolean = storageService.writeBytes(fingerprintKey, cipherData)

    /**
     * The payload is split by cipher.blockSize, so this cipher must use the same block size as the
     * one that saved the data.
     */
    private fun unpad(cipher: Cipher, cipherData: ByteArray?): ByteArray? =
        cipherData?.let { CipherPayload.extractCiphertext(it, cipher.blockSize) }


    private fun pad(cipher: Cipher, cipherData: ByteArray?): ByteArray? =
        cipherData?.let { CipherPayload.extractIv(it, cipher.blockSize) }

    fun deleteMasterkey(): Boolean = storageService.deleteFile(fingerprintKey)

    fun getFingerprintKey(): String = "storage_masterkey_fingerprint"

    fun isStored(): Boolean = storageService.isFileAvailable(fingerprintKey)

    fun saveMasterkey(cipher: Cipher, masterkey: Masterkey): Boolean = encryptAndSave(cipher, masterkey.bytes)

    /**
     * Every read, write, delete and existence check uses this one entry.
     */
    private val fingerprintKey: String = getFingerprintKey()

    companion object {
        private val logger = LoggerFactory.getLogger(MasterkeyStore::class.java)
    }
}
