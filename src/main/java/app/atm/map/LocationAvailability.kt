/*
 * Either an HmsLocation wrapped in Available, or Unavailable with no location.
 */
package app.atm.map

import de.prirovik.ihb.bankingapp.core.util.HmsLocation

sealed class LocationAvailability {
    data class Available(val location: HmsLocation) : LocationAvailability()
    object Unavailable : LocationAvailability()
}
