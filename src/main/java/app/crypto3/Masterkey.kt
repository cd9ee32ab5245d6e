/*
 * Holds raw key bytes, taken as given, from a SecretKey's encoded form, or as fresh SecureRandom
 * bytes, and compares them by content.
 */
package app.crypto3

import java.security.SecureRandom
import javax.crypto.SecretKey

class Masterkey(
    val bytes: ByteArray
) {
    constructor(secretKey: SecretKey) : this(secretKey.encoded)

    /**
     * Arrays compare by identity, so equality and hashCode use the byte contents; two keys with
     * the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Masterkey

        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }

    override fun toString(): String {
        return "Masterkey(bytes=${bytes.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun generate() = Masterkey(randomBytes())

        /**
         * A new SecureRandom per call; 128 / 8 gives 16 bytes.
         */
        private fun randomBytes() = SecureRandom().run {
            val aesKeyBytes = ByteArray(128 / 8) // 128 bit key length
            nextBytes(aesKeyBytes)
            aesKeyBytes
        }
    }
}
