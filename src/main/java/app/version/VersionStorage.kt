/*
 * Stores the app's storage version as the decimal text of a VersionCode id under the fixed key
 * storage_version, and uses StorageService to check, read and write it. isSameVersion2 reads only
 * when isVersionStored reports the key as present. Both public operations turn a
 * FileNotFoundException into a debug log entry and false.
 */
package app.version

import app.logging.LoggerFactory
import app.storage.StorageService
import java.io.FileNotFoundException

class VersionStorage(private val storageService: StorageService) {
    @Throws(FileNotFoundException::class)
    private fun readVersion() = String(storageService.readBytes(versionKey)!!).toInt()
    @Throws(FileNotFoundException::class)
    private fun writeVersion(version: Int) = storageService.writeBytes(versionKey, version.toString().toByteArray())
    fun isSameVersion2(versionCode: VersionCode) = when {
        isVersionStored() -> try {
                // The bytes are decoded with the platform default charset and parsed with toInt,
                // so a stored "2" matches Fingerprint. Only FileNotFoundException is caught, so a
                // NumberFormatException from non-numeric content propagates.
                readVersion() == versionCode.id
            }
            catch (e: FileNotFoundException) {
                LOG.debug("isSameVersion(%s) fehlgeschlagen", versionCode, e)
                false
            }
        else -> false
    }

    /**
     * Returns whatever writeBytes returns on success, or false after logging.
     */
    fun saveVersion2(versionCode: VersionCode) = try {
        writeVersion(versionCode.id)
    }
    catch (e: FileNotFoundException) {
        LOG.debug("saveVersion(%s) fehlgeschlagen", versionCode, e)
        false
    }

    /** Gibt den Schlüssel zum Lesen/Schreiben der Versionsinformation auf dem Speichermedium an. */
    val versionKey: String
        get() = "storage_version"
    /** Gibt `true` zurück, wenn bereits eine Versionsinformation gespeichert ist. */
    fun isVersionStored() = storageService.isFileAvailable(versionKey)

    companion object {
        private val LOG = LoggerFactory.getLogger(VersionStorage::class.java)
    }
}
