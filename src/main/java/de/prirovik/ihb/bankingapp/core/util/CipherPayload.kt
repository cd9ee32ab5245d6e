/*
 * Packs an IV together with its ciphertext and splits them apart again.
 */
package de.prirovik.ihb.bankingapp.core.util

/**
 * Layout of an encrypted payload: the IV (one cipher block) followed by the ciphertext.
 */
object CipherPayload {

    fun combine(iv: ByteArray, cipherText: ByteArray): ByteArray = iv + cipherText

    /**
     * blockSize must match the IV length used in combine. A payload shorter than blockSize makes
     * copyOfRange throw.
     */
    fun extractIv(payload: ByteArray, blockSize: Int): ByteArray = payload.copyOfRange(0, blockSize)

    fun extractCiphertext(payload: ByteArray, blockSize: Int): ByteArray = payload.copyOfRange(blockSize, payload.size)
}
