package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.model.werte.Amount
import de.prirovik.ihb.bankingapp.model.werte.Bic
import de.prirovik.ihb.bankingapp.model.werte.Iban
import de.prirovik.ihb.bankingapp.json.BackendJson

import java.time.LocalDateTime

/**
 * Only id and the three enum fields are non-null; iban, bic, saldo and every timestamp may be
 * absent.
 */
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
    val saldo: Amount?,
    val saldoZeitpunkt: LocalDateTime?,

    val synchronisierungZeitpunkt: LocalDateTime?,
    val synchronisierungErfolgreichZeitpunkt: LocalDateTime?,
    val synchronisierungFehlertext: String?
) {
    /**
     * UNBEKANNT gives account kinds without a more specific entry a defined value.
     */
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

    /**
     * Nested here but also referenced by FremdBankverbindung, so renaming a constant affects both
     * types.
     */
    @BackendJson
    enum class PinStatus {
        GESPEICHERT,
        UNGUELTIG,
        ONLINE_ZUGANG_GESPERRT
    }

    /**
     * SYNCHRONISIERUNG_FEHLER sits beside the account states; synchronisierungFehlertext carries
     * the matching message text.
     */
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
