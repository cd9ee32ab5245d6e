/*
 * Implements MasterKeyProvider by passing the Lanbevo and callback unchanged to
 * SessionManager.unlock.
 */
package app.lanbevo

import app.callbacks.ResultCallback2
import app.session.SessionManager
import registration.Lanbevo
import javax.crypto.SecretKey

class UserMasterKeyProvider(
    private val userService: SessionManager
) : MasterKeyProvider {
  override fun unlock(
      lanbevo: Lanbevo,
      callback: ResultCallback2<SecretKey>
  ) {
    userService.unlock(lanbevo, callback)
  }
}
