package de.prirovik.ihb.bankingapp.json.benachrichtigung

import de.prirovik.ihb.bankingapp.json.BackendJson

/**
 * Eingabe für die Aktualisierung von Push-Benachrichtigungen.
 */
@BackendJson
data class PushBenachrichtigungenAktualisierenInput(
    /**
     * Der neue Push-Token.
     */
    val neuerPushToken: String,

    /**
     * Der neue Verschlüsselungs-Key für die Push-Nachrichten.
     */
    val neuerVerschluesselungskey: String
)
