/*
 * Sealed result: a known last location or none at all.
 */
package app.atm.map

import de.prirovik.ihb.bankingapp.core.util.HmsLocation

sealed class LastLocation {
    data class Available(val location: HmsLocation): LastLocation()
    object Unavailable: LastLocation()
}
