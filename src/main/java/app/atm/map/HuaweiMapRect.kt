package app.atm.map

import de.prirovik.ihb.bankingapp.core.util.HmsLocation

/**
 * The visible Huawei map area, as its north-west and south-east corners.
 */
data class HuaweiMapRect(val northwest: HmsLocation, val southeast: HmsLocation)
