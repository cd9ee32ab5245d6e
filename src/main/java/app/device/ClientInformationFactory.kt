/*
 * Assembles the ClientInformation for this installation. The client type and operating system are
 * fixed, followed by OS version, app version, device name, installation id and display language,
 * passed positionally in that order.
 */
package app.device

import android.os.Build
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.json.ClientInformation
import java.util.Locale

object ClientInformationFactory {

  fun buildClientInformation(): ClientInformation {
    return ClientInformation(
        ClientInformation.Typ.SPARDA_BANKING_APP,
        ClientInformation.Betriebssystem.ANDROID,
        getOsVersion(),
        getAppVersion(),
        getDeviceName(),
        getInstallationId(),
        getClientLanguage()
    )
  }

  private fun getOsVersion(): String {
    return Build.VERSION.RELEASE ?: ""
  }

  private fun getAppVersion(): String {
    return "3.11.0.29"
  }

  private fun getDeviceName(): String {
    return "${Build.MANUFACTURER} ${Build.MODEL}"
  }

  private fun getInstallationId(): String {
    // The UUID is generated and stored on the first call, so later calls return the same id.
    return InstallationStore(App.CONTEXT).getOrCreateInstallationId()
  }

  private fun getClientLanguage(): String {
    // This is the language name in the default locale itself, e.g. "Deutsch" for a German locale.
    return Locale.getDefault().displayLanguage
  }
}
