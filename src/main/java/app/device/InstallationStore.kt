/*
 * Persists per-installation strings (Firebase token, installation id, push encryption key) in the
 * "device" preferences store. Each getOrCreate method returns the stored value or generates,
 * writes and returns a new one, so repeated calls agree. After clear() removes every entry, the
 * next getOrCreate call generates fresh values.
 */
package app.device

import android.content.Context
import android.util.Base64
import app.preferences.SharedPreferencesStore
import java.security.SecureRandom
import java.util.UUID

class InstallationStore(private val preferences: SharedPreferencesStore) {

  constructor(context: Context) : this(SharedPreferencesStore(context, "device"))

  var firebaseToken: String?
    get() {
      return getString("firebaseToken")
    }
    set(token) {
      putString("firebaseToken", token)
    }

  val installationId: String?
    get() {
      return getString("installationId")
    }

  fun setInstallationId(installationId: String?) {
    putString("installationId", installationId)
  }

  /**
   * A random UUID is created and saved only when no id is stored yet.
   */
  fun getOrCreateInstallationId(): String = installationId ?: UUID.randomUUID().toString().also {
    setInstallationId(it)
  }

  val pushKey: String?
    get() {
      return getString("pushNotificationEncryptionKey")
    }

  fun setPushKey(key: String?) {
    putString("pushNotificationEncryptionKey", key)
  }

  fun getOrCreatePushKey(): String = pushKey ?: generateKey()

  private fun generateKey(): String {
    // 16 random bytes, Base64-encoded with NO_WRAP, give a 24-character string ending in "==" with
    // no line break.
    val key = ByteArray(16).apply {
      SecureRandom().nextBytes(this)
    }
    val base64Key = Base64.encodeToString(key, Base64.NO_WRAP)
    setPushKey(base64Key)
    return base64Key
  }

  private fun getString(key: String): String? = preferences.readString(key, null)
  private fun putString(key: String, value: String?) {
    preferences.writeString(key, value)
  }

  fun clear() {
    preferences.clear()
  }
}
