/*
 * Contract for turning raw key bytes into a SecretKey object.
 */
package app.crypto4

import javax.crypto.SecretKey

interface KeyDeriver {
    fun deriveKey(key: ByteArray): SecretKey
}
