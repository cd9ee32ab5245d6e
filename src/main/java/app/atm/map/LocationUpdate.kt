/*
 * Sealed result: a received geographic location, or no location available.
 */
package app.atm.map

import de.prirovik.ihb.bankingapp.core.util.GeoLocation

sealed class LocationUpdate {
    data class Available(val location: GeoLocation): LocationUpdate()
    object Unavailable: LocationUpdate()
}
