/*
 * Tracks the currently available networks from ConnectivityManager callbacks and mirrors whether
 * any remain into ConnectionState.connected.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities

class NetworkMonitor: ConnectivityManager.NetworkCallback() {
    private val networks = mutableListOf<Network>()

    override fun onAvailable(network: Network) {
        // Networks are matched by handle, so a repeated onAvailable for the same network adds no
        // duplicate.
        if (!networks.any { it.networkHandle == network.networkHandle }){
            networks.add(network)
        }
        updateConnectionState()
    }

    override fun onLost(network: Network) {
        // Removes every entry with that handle; losing one of two networks leaves connected true.
        networks.removeAll { it.networkHandle == network.networkHandle }
        updateConnectionState()
    }

    /**
     * Capability and link changes leave the tracked list and the flag untouched.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
    }

    private fun updateConnectionState() {
        ConnectionState.connected = networks.isNotEmpty()
    }
}
