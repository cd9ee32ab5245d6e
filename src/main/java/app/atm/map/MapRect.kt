package app.atm.map

import de.prirovik.ihb.bankingapp.core.util.GeoLocation

/**
 * The visible Google map area, as its north-west and south-east corners.
 */
data class MapRect(val northwest: GeoLocation, val southeast: GeoLocation)
