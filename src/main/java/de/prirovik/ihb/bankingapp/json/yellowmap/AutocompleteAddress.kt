/*
 * Models one address suggestion that Gson reads from JSON, each property bound to the key named in
 * its SerializedName; AutocompleteResult carries a list of these.
 */
package de.prirovik.ihb.bankingapp.json.yellowmap

import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.json.YellowMapJson

/**
 * Id, InternalId, CitySize and CityId are non-null Long primitives, so a missing key leaves them
 * 0. The text fields, Distance, XCoord and YCoord are nullable and stay null when their key is
 * absent.
 */
@YellowMapJson
data class AutocompleteAddress(
    @SerializedName("Id")
    val id: Long,

    @SerializedName("InternalId")
    val internalId: Long,

    @SerializedName("City")
    val city: String?,

    @SerializedName("CityPart")
    val cityPart: String?,

    @SerializedName("Country")
    val country: String?,

    @SerializedName("Distance")
    val distance: Double?,

    @SerializedName("District")
    val district: String?,

    @SerializedName("State")
    val state: String?,

    @SerializedName("Street")
    val street: String?,

    @SerializedName("Zip")
    val zip: String?,

    @SerializedName("XCoord")
    val xCoord: Double?,

    @SerializedName("YCoord")
    val yCoord: Double?,

    @SerializedName("Rank")
    val rank: String?,

    @SerializedName("CitySize")
    val citySize: Long,

    @SerializedName("CityId")
    val cityId: Long,

    @SerializedName("AdditionalInfo")
    val additionalInfo: String?,

    @SerializedName("DisplayValue")
    val displayValue: String?
)
