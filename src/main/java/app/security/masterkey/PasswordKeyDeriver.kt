/*
 * Derives a SecretKey from a Lanbevo's value bytes with PBKDF2 over the Salt given at
 * construction.
 */
package app.security.masterkey

import app.crypto3.Salt
import app.crypto4.KeyDeriver
import app.crypto4.Pbkdf2KeyDeriver
import registration.Lanbevo
import javax.crypto.SecretKey

class PasswordKeyDeriver private constructor(private val secretKeyService: KeyDeriver) {

    constructor(salt: Salt) : this(Pbkdf2KeyDeriver(salt))

    fun deriveKey(lanbevo: Lanbevo): SecretKey {
        return secretKeyService.deriveKey(lanbevo.value.toByteArray())
    }

}
