/*
 * Holds page, maximum page and count from a search response's Paging object as private Long
 * fields.
 */
package de.prirovik.ihb.bankingapp.json.yellowmap

import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.json.YellowMapJson

@YellowMapJson
data class Paging (
    @SerializedName("Page")
    private val page: Long,

    @SerializedName("MaxPage")
    private val maxPage: Long,

    @SerializedName("Count")
    private val count: Long
)
