/*
 * Holds salt bytes, compares them by content, and makes new 16-byte salts from SecureRandom.
 */
package app.crypto3

import java.security.SecureRandom

class Salt(
    val bytes: ByteArray
) {
    /**
     * Two salts made from separate arrays with the same bytes are equal, and hashCode follows the
     * same contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Salt

        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }

    override fun toString(): String {
        return "Salt(bytes=${bytes.contentToString()})"
    }

    companion object {
        fun generate() = Salt(randomBytes())

        private fun randomBytes() = SecureRandom().run {
            val aesKeyBytes = ByteArray(128 / 8) // 128 bit salt length
            nextBytes(aesKeyBytes)
            aesKeyBytes
        }
    }
}
