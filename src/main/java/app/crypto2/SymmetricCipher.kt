/*
 * Declares byte and UTF-8 string encryption and decryption under a caller-supplied secret key,
 * each accepting nullable input.
 */
package app.crypto2

import javax.crypto.SecretKey

interface SymmetricCipher {
    fun encryptBytes(secretKey: SecretKey, decryptedData: ByteArray?): ByteArray?
    fun decryptBytes(secretKey: SecretKey, encryptedData: ByteArray?): ByteArray?
    fun decryptToString(secretKey: SecretKey, encryptedData: ByteArray?): String?
    fun encryptString(secretKey: SecretKey, decryptedData: String?): ByteArray?
}
