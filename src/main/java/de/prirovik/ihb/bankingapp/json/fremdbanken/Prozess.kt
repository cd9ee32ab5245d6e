/*
 * Reports a process state as one of three Status values plus an optional Fehler, which pairs one
 * of five Codes with a beschreibung text.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class Prozess(
    val status: Status,
    val fehler: Fehler?
) {
    @BackendJson
    enum class Status {
        IN_VERARBEITUNG,
        ERFOLGREICH_ABGESCHLOSSEN,
        FEHLER_AUFGETRETEN
    }

    /**
     * Prozess declares this as nullable, so readers must handle null.
     */
    @BackendJson
    data class Fehler(
        val code: Code,
        val beschreibung: String
    ) {
        @BackendJson
        enum class Code {
            ZUGANGSDATEN_UNGUELTIG,
            KONTOZUGRIFF_VERWEIGERT,
            ZUGANGSDATEN_NICHT_AENDERBAR,
            TIMEOUT,
            TECHNISCHER_FEHLER
        }
    }
}
