package de.prirovik.ihb.bankingapp.json.benachrichtigung

import de.prirovik.ihb.bankingapp.json.BackendJson

/**
 * Daten über den Push-Benachrichtigungsstatus.
 */
@BackendJson
data class PushBenachrichtigungenEinstellungen(
    /**
     * Gibt an, ob die Push-Benachrichtigungen derzeit aktiv sind.
     */
    val isAktiv: Boolean,

    /**
     * Der Verschlüsselungs-Key, falls vorhanden.
     */
    val verschluesselungskey: String?,

    /**
     * Betragsgrenze für die Gutschrift
     */
    val betragsgrenzeUmsatzHaben: Int?,

    /**
     * Betragsgrenze für die Selbenor.
     */
    val betragsgrenzeUmsatzSoll: Int?,

    /**
     * Betragsgrenze für den Kontostand.
     */
    val betragsgrenzeKontostand: Int?
)
