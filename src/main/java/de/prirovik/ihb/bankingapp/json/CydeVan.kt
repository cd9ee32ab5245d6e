/*
 * Pairs a tan string with the EingabeArt describing how it was entered.
 */
package de.prirovik.ihb.bankingapp.json

import com.google.gson.annotations.SerializedName

@BackendJson
data class CydeVan(val tan: String, val cydevanEingabeArt: EingabeArt) {
    @BackendJson
    enum class EingabeArt {
        /**
         * Gson reads and writes these constants as the lowercase flicker and manuell.
         */
        @SerializedName("flicker") Flicker,
        @SerializedName("manuell") Manuell
    }
}
