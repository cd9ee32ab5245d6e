package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

/**
 * Diese Daten werden benötigt, um eine neue Bankverbindung bei einem spezifischen [DienstleisterDetails] anzulegen.
 *
 * @property dienstleisterId [DienstleisterDetails.id], bei dem die Bankverbindung angelegt werden soll
 * @property zugangsdaten Liste von String. Diese enthält die Zugangsdaten, die für den Zugang zum Konto bei dem
 * Dienstleister benötigt werden.
 */
@BackendJson
data class BankverbindungAnlegenInput(
    val dienstleisterId: String,
    val zugangsdaten: List<String>,
)
