/*
 * Hands over to a separate secure app by launching its package with a switch: URI that carries the
 * device name and user id. The launch happens only when that package is installed and the given
 * device name begins with this phone's manufacturer and model.
 */
package deviceswitch

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat

class SecureAppLauncher {
    companion object LauncherHelper {
        // true if the selected device name starts with this device's manufacturer and model
        private fun matchesDevice(selectedDevice: String): Boolean {
            val selected = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
            // With manufacturer Maker and model M1, selected is "Maker M1", so "Maker M1 (2)"
            // matches and "Maker" does not; take returns the whole string when it is shorter.
            return selected == selectedDevice.take(selected.length)
        }

        fun launch(context: Context, deviceName: String, benutzerkennung: String) {
            val secureAppProduktion: String = "secureappbankproduktion"
            if (secureAppProduktion.isEmpty()) {
                return
            }
            val uri = Uri.Builder().scheme("switch")
                .appendQueryParameter("device", deviceName)
                .appendQueryParameter("userId", benutzerkennung)
                .build()
            // Returns null if the package is not installed; the safe calls and the null check then
            // skip the launch without an error.
            val intent = context.packageManager.getLaunchIntentForPackage("de.prirovik.ihb.mobile.secureapp.sparda.produktion")
            intent?.data = uri
            // NEW_TASK allows starting from a context that is not an activity; CLEAR_TASK removes
            // the target's existing task so it starts fresh with the new URI.
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            try {
                if (intent != null && matchesDevice(deviceName)) {
                    ContextCompat.startActivity(context,intent,null)
                }
            } catch (e: ActivityNotFoundException) {
                print("no secure app found")
            }
        }
    }
}
