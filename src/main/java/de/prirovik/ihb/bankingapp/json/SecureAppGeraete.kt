package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

/**
 * Sicht
 * ====
 *
 * Die Liste aller für den Benutzer aktuell per SecureApp registrierten Geräte.
 *
 * ```
 * {
 *   "geraete": [ ... ]
 * }
 * ```
 */
@BackendJson
data class SecureAppGeraete(
    val geraete: List<SecureAppGeraet>,
) : IsListEmpty {
    /**
     * True when no devices are registered; an empty list is valid input, not an error.
     */
    override fun isListEmpty(): Boolean = geraete.isEmpty()
    /**
     * Read-only alias returning the same geraete list, not a copy.
     */
    val list: List<SecureAppGeraet>
        get() = geraete
}
