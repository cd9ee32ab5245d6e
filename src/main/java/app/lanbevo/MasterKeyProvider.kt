/*
 * Unlocks a Lanbevo and reports the resulting SecretKey or failure through a callback.
 */
package app.lanbevo

import app.callbacks.ResultCallback2
import registration.Lanbevo
import javax.crypto.SecretKey

interface MasterKeyProvider {
  fun unlock(lanbevo: Lanbevo, callback: ResultCallback2<SecretKey>)
}
