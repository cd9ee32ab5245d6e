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
  fun getModel(): String {
    return Build.MODEL
  }

  /**
   * Returns the firebase token or null if that token does not exist.
   */
  fun getFirebaseToken(): String? {
    // Null until a token has been stored through firebaseToken.
    return InstallationStore(context).firebaseToken
  }

  fun getInstallationId(): String {
    return InstallationStore(context).getOrCreateInstallationId()
  }

  fun getPushEncryptionKey(): String {
    return InstallationStore(context).getOrCreatePushKey()
  }
}
