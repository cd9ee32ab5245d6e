package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonto.KontoStatus
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonto.KontoStatus.*
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonto.PinStatus
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonto.PinStatus.*

fun KontoStatus.isError() = when(this) {
    // The when has no else branch, so adding a KontoStatus constant fails compilation here until
    // it is classified; only AKTIV counts as no error.
    GESPERRT,
    AUFGELOEST,
    KEINE_ZUGRIFFSBERECHTIGUNG,
    NICHT_FUER_ONLINE_BANKING_FREIGESCHALTET,
    SYNCHRONISIERUNG_FEHLER -> true
    AKTIV -> false
}

/**
 * Exhaustive like the account check, so a new PinStatus must be sorted here; only GESPEICHERT
 * counts as no error.
 */
fun PinStatus.isError() = when(this) {
    UNGUELTIG,
    ONLINE_ZUGANG_GESPERRT -> true
    GESPEICHERT -> false
}
