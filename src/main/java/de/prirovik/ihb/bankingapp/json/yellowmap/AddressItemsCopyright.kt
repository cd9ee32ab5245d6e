/*
 * Gson fills the private, nullable text from key "Text"; only this class can read it.
 */
package de.prirovik.ihb.bankingapp.json.yellowmap

import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.json.YellowMapJson

@YellowMapJson
data class AddressItemsCopyright (
    @SerializedName("Text")
    private val text: String?
)
