package de.prirovik.ihb.bankingapp.json.benachrichtigung

import de.prirovik.ihb.bankingapp.json.BackendJson

/**
 * Eingabe für die Aktivierung von Push-Benachrichtigungen.
 */
@BackendJson
data class PushBenachrichtigungenAktivierenInput(
    /**
     * Der Push-Token.
     */
    val pushToken: String,

    /**
     * Der Verschlüsselungs-Key für die Push-Nachrichten.
     */
    val verschluesselungskey: String,

    /**
     * Betragsgrenze für die Gutschrift
     */
    val betragsgrenzeUmsatzHaben: Int?,

    /**
     * Betragsgrenze für die Selbenor
     */
    val betragsgrenzeUmsatzSoll: Int?,

    /**
     * Betragsgrenze für den Kontostand.
     */
    val betragsgrenzeKontostand: Int?
)
