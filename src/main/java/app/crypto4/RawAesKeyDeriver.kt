/*
 * Uses the first 16 bytes of the input directly as an AES-128 key.
 */
package app.crypto4

import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class RawAesKeyDeriver : KeyDeriver {

    override fun deriveKey(key: ByteArray): SecretKey {
        return SecretKeySpec(key, 0, 16, "AES")
    }
}
