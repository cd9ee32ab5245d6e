/*
 * Wraps a RemoteServiceConnector built from two fixed component names and forwards status and
 * registration queries to it, while also holding an optional device name that clearIfMatches can
 * clear.
 */
package app.di

import android.content.ComponentName
import android.content.Context

import de.prirovik.ihb.bankingapp.RemoteService

import remote.AuthCallback
import remote.RemoteServiceConnector

class SecureAppDeviceManager(context: Context) {
    private val service: RemoteServiceConnector
    private var deviceName: String? = null

    /**
     * The first component names this app's RemoteService class; the second names a service class
     * in a separate package.
     */
    private fun createService(context: Context): RemoteServiceConnector {
        val appName = ComponentName("de.prirovik.ihb.mobile.app", RemoteService::class.java.name)
        val secureAppName = ComponentName("de.prirovik.ihb.mobile.secureapp.sparda.produktion",
                "de.prirovik.ihb.mobile.secureapp.integration.BankingAppRemoteService")
        return RemoteServiceConnector(context, appName, secureAppName)
    }

    fun clearIfMatches(deviceName: String): Boolean {
        // Returns true and nulls the stored name only on an exact, case-sensitive match; a stored
        // null never equals the non-null argument, so that case returns false.
        return if (deviceName == this.deviceName) {
            clearDeviceName()
            true
        } else {
            false
        }
    }

    private fun clearDeviceName() {
        this.deviceName = null
    }

    fun requestStatus(callback: AuthCallback<Boolean>) {
        service.requestStatus(callback)
    }

    fun isRegistered(): Boolean {
        return service.isRegistered()
    }

    init {
        this.service = createService(context)
    }
}
