/*
 * Process-wide connectivity flag that stays false until NetworkMonitor reports an available
 * network.
 */
package de.prirovik.ihb.bankingapp.core.util

object ConnectionState {
    var connected = false
}
