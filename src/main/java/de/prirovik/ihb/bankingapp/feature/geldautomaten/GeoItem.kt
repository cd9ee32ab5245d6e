package de.prirovik.ihb.bankingapp.feature.geldautomaten

import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.json.YellowMapJson

/**
 * A geocoded point of a YellowMap address search: LocX is the longitude, LocY the latitude.
 */
@YellowMapJson
data class GeoItem(
    @SerializedName("LocX")
    val locX: Double,

    @SerializedName("LocY")
    val locY: Double
)
