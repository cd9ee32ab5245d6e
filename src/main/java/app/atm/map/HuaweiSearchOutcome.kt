/*
 * Either the searched place, held as a GeoLocation, or a found ATM that pairs its map pin with the
 * details for its sheet.
 */
package app.atm.map

import app.atm.mapping.AtmDetails
import app.atm.mapping.AtmMarker
import de.prirovik.ihb.bankingapp.core.util.GeoLocation

/**
 * An item shown on the Google map: the searched location, or a found ATM with its pin data and
 * the details for its sheet.
 */
sealed class HuaweiSearchOutcome {
    data class LocationFound(val location: GeoLocation) : HuaweiSearchOutcome()
    data class AddressFound(val marker: AtmMarker, val details: AtmDetails) : HuaweiSearchOutcome()
}
