package de.prirovik.ihb.bankingapp.json

/**
 * date stays private so callers read it through getDate, which never returns null.
 */
@BackendJson
data class WeicheZuTeo(
    val hinweis: TeoHinweis?,
    val ausleitung: Ausleitung,
    private val date: String?
) {
    // A missing date is reported as an empty string
    fun getDate(): String = date ?: ""
}
