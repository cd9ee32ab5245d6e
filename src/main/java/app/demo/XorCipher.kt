/*
 * Implements SymmetricCipher with one XOR routine for both directions, because applying the same
 * key twice restores the input. The string forms convert through UTF-8 and pass null through.
 */
package app.demo

import app.crypto2.SymmetricCipher
import javax.crypto.SecretKey

/**
 * Demo cipher that XORs the data with the key bytes, so demo data round-trips without real
 * encryption. A key without bytes leaves the data unchanged.
 */
class XorCipher : SymmetricCipher {
    override fun encryptBytes(secretKey: SecretKey, decryptedData: ByteArray?): ByteArray? = xor(secretKey, decryptedData)

    override fun decryptBytes(secretKey: SecretKey, encryptedData: ByteArray?): ByteArray? = xor(secretKey, encryptedData)

    override fun decryptToString(secretKey: SecretKey, encryptedData: ByteArray?): String? =
        decryptBytes(secretKey, encryptedData)?.let { String(it, Charsets.UTF_8) }

    override fun encryptString(secretKey: SecretKey, decryptedData: String?): ByteArray? =
        encryptBytes(secretKey, decryptedData?.toByteArray(Charsets.UTF_8))

    private fun xor(secretKey: SecretKey, data: ByteArray?): ByteArray? {
        if (data == null) return null
        // A key whose encoded form is null is treated like one with no bytes.
        val key = secretKey.encoded ?: ByteArray(0)
        if (key.isEmpty()) return data.copyOf()
        // The key repeats over the data, so three data bytes with a two-byte key use key bytes 0,
        // 1, 0. For example, 0x0F xor 0x05 gives 0x0A, and xor 0x05 again gives 0x0F.
        return ByteArray(data.size) { i -> (data[i].toInt() xor key[i % key.size].toInt()).toByte() }
    }
}
