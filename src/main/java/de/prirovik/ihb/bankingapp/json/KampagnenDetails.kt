/*
 * Backend JSON details where imgPath may be null and callToActionElemente defaults to an empty
 * list.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KampagnenDetails(
    val titel: String,
    val beschreibung: String,
    val imgPath: String?,
    val callToActionElemente: List<ObrovikCallToAction> = emptyList()

)
