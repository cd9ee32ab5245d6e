/*
 * Describes one account at another bank, including its type, status, owner, currency, optional
 * IBAN, BIC and balance, and its sync times and error text. The nested enums hold the account
 * type, the connection PIN status and the account status. The two isError extensions each sort a
 * status into one good value and all the rest, so callers can test a status with a single call.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import app.finance.Money
import app.finance.Bic
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.BackendJson
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonto.KontoStatus
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonto.KontoStatus.*
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonto.PinStatus
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonto.PinStatus.*

import java.time.LocalDateTime

@BackendJson
data class FremdKonto(
    val id: String,
    val bankverbindungId: String,

    val bankverbindungPinStatus: PinStatus,
    val kontoart: Art,
    val kontoStatus: KontoStatus,

    val bezeichnung: String,
    val institutsbezeichnung: String,
    val inhaber: String,
    val waehrung: String,
    val iban: Iban?,
    val bic: Bic?,
    val saldo: Money?,
    val saldoZeitpunkt: LocalDateTime?,

    val synchronisierungZeitpunkt: LocalDateTime?,
    val synchronisierungErfolgreichZeitpunkt: LocalDateTime?,
    val synchronisierungFehlertext: String?
) {
    @BackendJson
    enum class Art {
        GIRO,
        EINLAGEN,
        EINLAGEN_TAEGLICH,
        KREDITKARTE,
        KREDIT,
        PAYPAL,
        DEPOT,
        UNBEKANNT
    }

    @BackendJson
    enum class PinStatus {
        GESPEICHERT,
        UNGUELTIG,
        ONLINE_ZUGANG_GESPERRT
    }

    @BackendJson
    enum class KontoStatus {
        AKTIV,
        GESPERRT,
        AUFGELOEST,
        KEINE_ZUGRIFFSBERECHTIGUNG,
        NICHT_FUER_ONLINE_BANKING_FREIGESCHALTET,
        SYNCHRONISIERUNG_FEHLER
    }
}

/**
 * The when has no else branch, so adding a KontoStatus value stops compilation until it is sorted
 * here; only AKTIV returns false.
 */
fun KontoStatus.isError() = when(this) {
    GESPERRT,
    AUFGELOEST,
    KEINE_ZUGRIFFSBERECHTIGUNG,
    NICHT_FUER_ONLINE_BANKING_FREIGESCHALTET,
    SYNCHRONISIERUNG_FEHLER -> true
    AKTIV -> false
}

/**
 * Only GESPEICHERT is not an error; UNGUELTIG and ONLINE_ZUGANG_GESPERRT both return true.
 */
fun PinStatus.isError() = when(this) {
    UNGUELTIG,
    ONLINE_ZUGANG_GESPERRT -> true
    GESPEICHERT -> false
}
