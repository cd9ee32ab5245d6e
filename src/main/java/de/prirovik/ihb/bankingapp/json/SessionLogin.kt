package de.prirovik.ihb.bankingapp.json

/**
 * Gibt alle in der Session beim Login verschickten Informationen wieder.
 */
@BackendJson
data class SessionLogin(
    val sessionTimeout: Int,
    val serviceHinweise: List<SessionServiceHinweis>,
    val hinweise: List<SessionHinweis>,
    val konfiguration: Konfiguration,
    val sitzungstyp: Sitzungstyp,
    val isTokenAbgelaufen: Boolean,
    val weicheZuTeo: WeicheZuTeo?,
)
