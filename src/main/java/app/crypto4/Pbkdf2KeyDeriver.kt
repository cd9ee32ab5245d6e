/*
 * Derives a 128-bit AES key from the given bytes by running PBKDF2 with HMAC-SHA1 over them for
 * 10000 iterations, salted with the injected salt.
 */
package app.crypto4

import app.crypto3.Salt
import java.security.GeneralSecurityException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

class Pbkdf2KeyDeriver(private val salt: Salt) : KeyDeriver {

    override fun deriveKey(key: ByteArray): SecretKey {
        return try {
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            // The input bytes are read as UTF-8 text and passed as the password characters, while
            // the salt bytes go in as they are.
            val spec = PBEKeySpec(
                key.toString(Charsets.UTF_8).toCharArray(),
                salt.bytes,
                KEY_DERIVATION_ITERATIONS,
                CIPHER_KEY_SIZE_BITS
            )
            // Only the derived raw bytes are kept and rewrapped under the AES algorithm name,
            // because the factory's key is tagged as a PBKDF2 key.
            val keyBytes = factory.generateSecret(spec).encoded
            SecretKeySpec(keyBytes, "AES")
        } catch (e: GeneralSecurityException) {
            throw UnsupportedOperationException("Key Derivation nicht moeglich", e)
        }
    }

    companion object {
        private const val KEY_DERIVATION_ITERATIONS = 10000
        private const val CIPHER_KEY_SIZE_BITS = 128
    }
}
