/*
 * Wraps an autocomplete reply: the Addresses list, a Count and a Result string, all declared
 * non-null.
 */
package de.prirovik.ihb.bankingapp.json.yellowmap

import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.json.YellowMapJson

@YellowMapJson
data class AutocompleteResult(
    @SerializedName("Addresses")
    val addresses: List<AutocompleteAddress>,

    @SerializedName("Count")
    val count: Int,

    @SerializedName("Result")
    val result: String
)
