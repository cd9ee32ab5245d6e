/*
 * Either an available GeoLocation wrapped in Available, or Unavailable with none.
 */
package app.atm.map

import de.prirovik.ihb.bankingapp.core.util.GeoLocation

sealed class AreaAvailability {
    data class Available(val location: GeoLocation) : AreaAvailability()
    object Unavailable : AreaAvailability()
}
