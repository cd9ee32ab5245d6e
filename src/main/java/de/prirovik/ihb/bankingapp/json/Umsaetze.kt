/*
 * Pairs the Umsatz list with the date until which entries can be fetched, read from the JSON field
 * umsaetze_abrufbar_bis.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.CalendarDate
import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

@BackendJson
data class Umsaetze(
    val umsatzliste: List<Umsatz>,
    @SerializedName("umsaetze_abrufbar_bis")
    val abrufbarBis: CalendarDate
) : IsListEmpty {
    /**
     * Emptiness depends only on umsatzliste, and abrufbarBis is ignored.
     */
    override fun isListEmpty(): Boolean =
        umsatzliste.isEmpty()
}
