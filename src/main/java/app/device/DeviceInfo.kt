package app.device

import android.content.Context
import android.os.Build

/**
 * Each getter opens a new InstallationStore over the same "device" preferences, so values are
 * shared across instances.
 */
class DeviceInfo(private val context: Context) {

  /**
   * Returns the model of the current device.
   */
  val model: String get() {
    return Build.MODEL
  }

  /**
   * Returns the firebase token or null if that token does not exist.
   */
  val firebaseToken: String? get() {
    // Null until a token has been stored through firebaseToken.
    return InstallationStore(context).firebaseToken
  }

  val installationId: String get() {
    return InstallationStore(context).getOrCreateInstallationId()
  }

  val pushEncryptionKey: String get() {
    return InstallationStore(context).getOrCreatePushKey()
  }
}
