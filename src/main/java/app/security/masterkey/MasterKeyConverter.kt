/*
 * Turns a Masterkey's raw bytes into a SecretKey through a KeyDeriver, which by default is a
 * RawAesKeyDeriver.
 */
package app.security.masterkey

import app.crypto3.Masterkey
import app.crypto4.KeyDeriver
import app.crypto4.RawAesKeyDeriver
import javax.crypto.SecretKey

class MasterKeyConverter(private val secretKeyService: KeyDeriver) {

    constructor() : this(RawAesKeyDeriver())

    fun toSecretKey(masterkey: Masterkey): SecretKey {
        return secretKeyService.deriveKey(masterkey.bytes)
    }

}
