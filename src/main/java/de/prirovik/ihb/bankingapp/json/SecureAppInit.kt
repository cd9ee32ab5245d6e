package de.prirovik.ihb.bankingapp.json

/**
 * Sicht
 * ====
 *
 * Antwort der SecureApp-Initialisierung mit dem Transaktions-Timeout.
 *
 * ```
 * {
 *   "transaktionsTimeout": 60
 * }
 * ```
 */
@BackendJson
data class SecureAppInit(
    val transaktionsTimeout: Int,
)
