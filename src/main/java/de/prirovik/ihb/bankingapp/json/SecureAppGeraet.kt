package de.prirovik.ihb.bankingapp.json

/**
 * Sicht
 * ====
 *
 * Ein Derzeit per SecureApp registriertes Gerät.
 *
 * ```
 * {
 *   "id": "borked-hume-next",
 *   "name": "Meine eTAN-App im Handy",
 *   "gesperrt":  false
 * }
 * ```
 */
@BackendJson
data class SecureAppGeraet(
    val id: String,
    val name: String,
    val gesperrt : Boolean,
)
