/*
 * Simulates the device losing and regaining its network by calling the ConnectivityManager
 * callbacks the app registered. It then checks that the imprint fails with the no-network error
 * while offline and loads once a network is available again.
 */
package apptest.settings

import android.net.ConnectivityManager
import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

class NetworkTest : AppTest() {

    /** The device's network callbacks, as the system calls them. */
    private fun network(available: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Every registered callback is called, so each listener in the app hears the change;
        // onLost and onAvailable receive networks with different ids.
        shadowOf(connectivity).networkCallbacks.forEach {
            if (available) it.onAvailable(ShadowNetwork.newInstance(2)) else it.onLost(ShadowNetwork.newInstance(1))
        }
    }

    /** After the device lost its network the imprint fails with the app's no-network error; once a network is back, it loads. */
    @Test
    fun aLostNetworkIsReportedUntilOneIsBack() {
        registerAndGoHome()
        network(available = false)
        app.openMenuItem(R.id.einstellungen, "Menü Einstellungen Impressum")
        app.waitForText("Fehler Netzwerk nicht verbunden")
        // The network returns while the error is still shown; back then leaves it.
        network(available = true)
        app.back()
        app.openMenuItem(R.id.einstellungen, "Menü Einstellungen Impressum")
        app.waitForText("BIC ${kunde.institut.bic}")
    }
}
