/*
 * Models one address search response that Gson builds from JSON, each property bound to the key
 * named in its SerializedName. Nested objects map to GeoItem, Paging, SearchData, AddressItem and
 * AddressItemsCopyright.
 */
package de.prirovik.ihb.bankingapp.json.yellowmap

import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.feature.geldautomaten.GeoItem
import de.prirovik.ihb.bankingapp.json.YellowMapJson

/**
 * Every property except the two Boolean flags is nullable, so a missing key leaves it null. The
 * flags are primitives and fall back to false.
 */
@YellowMapJson
data class AddressSearchResult (
    @SerializedName("GeoItems")
    val geoItems: List<GeoItem>?,

    @SerializedName("Paging")
    val paging: Paging?,

    @SerializedName("SearchData")
    val searchData: SearchData?,

    @SerializedName("AddressItems")
    val addressItems: List<AddressItem>?,

    @SerializedName("AddressItemsCopyright")
    val addressItemsCopyright: AddressItemsCopyright?,

    @SerializedName("IsRequestAuthenticated")
    val isRequestAuthenticated: Boolean,

    @SerializedName("IsAccessApproved")
    val isAccessApproved: Boolean,

    @SerializedName("PublicReport")
    val publicReport: String?,

    @SerializedName("InternalError")
    val internalError: String?,

    @SerializedName("StatusCode")
    val statusCode: Int?
)
