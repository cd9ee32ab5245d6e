/*
 * Backend JSON enum whose constants Gson reads from the strings "1", "2", "3", "6" and "12", so
 * "6" yields Months6.
 */
package de.prirovik.ihb.bankingapp.json

import com.google.gson.annotations.SerializedName

@BackendJson
enum class Ausfuehrungsperiode {
    @SerializedName("1") Months1,
    @SerializedName("2") Months2,
    @SerializedName("3") Months3,
    @SerializedName("6") Months6,
    @SerializedName("12") Months12,
    ;

    /**
     * Returns the same number as the serialized name, so Months6 gives 6; the exhaustive when will
     * not compile until each new constant has a branch.
     */
    val interval: Int
        get() = when(this) {
            Months1 -> 1
            Months2 -> 2
            Months3 -> 3
            Months6 -> 6
            Months12 -> 12
        }
}
