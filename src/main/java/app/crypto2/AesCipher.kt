/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding. Each encryption draws a fresh
 * random IV and stores it with the ciphertext through CipherPayload, so decryption reads the IV
 * back from the same bytes. The string methods wrap the byte methods with UTF-8 conversion.
 */
package app.crypto2

import de.prirovik.ihb.bankingapp.core.util.CipherPayload
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class AesCipher : SymmetricCipher {
    override fun encryptBytes(secretKey: SecretKey, decryptedData: ByteArray?): ByteArray? {
        return try {
            // Null or empty input yields an empty array rather than null, because null is kept for
            // a failure caught below.
            if (decryptedData == null || decryptedData.isEmpty()) {
                return byteArrayOf()
            }

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val random = SecureRandom()
            // The IV length equals the cipher block size, which is 16 bytes for AES.
            val iv = ByteArray(cipher.blockSize)
            random.nextBytes(iv)

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))

            val encryptedBytes = cipher.doFinal(decryptedData)

            CipherPayload.combine(iv, encryptedBytes)
        } catch (e: Exception) {
            null
        }
    }

    override fun decryptBytes(secretKey: SecretKey, encryptedData: ByteArray?): ByteArray? {
        return try {
            if (encryptedData == null || encryptedData.isEmpty()) {
                return byteArrayOf()
            }

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            // Both parts are split at the block size, which matches the IV length that
            // encryptBytes writes in front.
            val iv = CipherPayload.extractIv(encryptedData, cipher.blockSize)
            val cipherText = CipherPayload.extractCiphertext(encryptedData, cipher.blockSize)

            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))

            cipher.doFinal(cipherText)
        } catch (e: Exception) {
            null
        }
    }

    override fun decryptToString(secretKey: SecretKey, encryptedData: ByteArray?): String? {
        return decryptBytes(secretKey, encryptedData)?.toString(Charsets.UTF_8)
    }

    override fun encryptString(secretKey: SecretKey, decryptedData: String?): ByteArray? {
        return encryptBytes(secretKey, decryptedData?.toByteArray(Charsets.UTF_8))
    }

    companion object
}
