/*
 * Either the searched place, held as an HmsLocation, or a found ATM that pairs its map pin with
 * the details for its sheet.
 */
package app.atm.map

import app.atm.mapping.AtmDetails
import app.atm.mapping.AtmMarker
import de.prirovik.ihb.bankingapp.core.util.HmsLocation

/**
 * An item shown on the Huawei map: the searched location, or a found ATM with its pin data and
 * the details for its sheet.
 */
sealed class SearchOutcome2 {
    data class LocationFound(val location: HmsLocation) : SearchOutcome2()
    data class AddressFound(val marker: AtmMarker, val details: AtmDetails) : SearchOutcome2()
}
