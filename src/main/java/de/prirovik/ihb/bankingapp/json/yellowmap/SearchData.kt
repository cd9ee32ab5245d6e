/*
 * Gson-mapped search data whose JSON keys are fixed by SerializedName rather than by the property
 * names. The nullable fields may be absent or null in the JSON.
 */
package de.prirovik.ihb.bankingapp.json.yellowmap

import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.json.YellowMapJson

@YellowMapJson
data class SearchData(
    @SerializedName("NewSearchOnRectChange") private val newSearchOnRectChange: Boolean,
    @SerializedName("Catchwords") private val catchwords: String?,
    @SerializedName("Branches") private val branches: String?,
    @SerializedName("Location") private val location: Location?
) {
    /**
     * Nested coordinate pair, serialized under the "Location" key.
     */
    @YellowMapJson
    data class Location(
        @SerializedName("XCoord") private val xCoord: Double,
        @SerializedName("YCoord") private val yCoord: Double
    )
}
