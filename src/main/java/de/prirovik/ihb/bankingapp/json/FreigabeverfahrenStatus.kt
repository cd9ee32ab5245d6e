package de.prirovik.ihb.bankingapp.json

/**
 * Only VERWENDBAR means the approval method can be used. Every other value gives one reason it
 * cannot be used, so adding a value adds another such reason. The constant names are part of the
 * backend contract and should not be renamed on one side only.
 */
@BackendJson
enum class FreigabeverfahrenStatus {
    /**
     * Das Freigabeverfahren ist verwendbar.
     */
    VERWENDBAR,

    /**
     * Das Freigabeverfahren ist nicht verfügbar.
     */
    NICHT_VERFUEGBAR,

    /**
     * Das Freigabeverfahren ist für den Kunden nicht freigeschaltet.
     */
    NICHT_FREIGESCHALTET,

    /**
     * Der Betrag wurde überschritten.
     */
    BETRAG_UEBERSCHRITTEN,

    /**
     * Die Freigabekarte (cydeVan) ist nicht synchron.
     */
    CYDEVAN_KARTE_NICHT_SYNCHRON,

    /**
     * Die Freigabekarte (cydeVan) ist bereits gesperrt.
     */
    CYDEVAN_KARTE_GESPERRT,

    /**
     * Die Freigabekarte (cydeVan) ist bereits abgelaufen.
     */
    CYDEVAN_KARTE_ABGELAUFEN,

    /**
     * Für das SecureApp-Verfahren gibt es kein entsperrtes Gerät.
     */
    SECUREAPP_KEIN_ENTSPERRTES_GERAET,

    /**
     * Der Benutzer ist nur eingeschränkt freigabeberechtigt.
     */
    BENUTZER_EINGESCHRAENKT_FREIGABEBERECHTIGT,

    /**
     * Dieses Verfahren ist für diesen Vorgang nicht zugelassen.
     */
    FUER_VORGANG_NICHT_ZUGELASSEN,

    /**
     * Technischer Fehler.
     */
    TECHNISCHER_FEHLER,

    /**
     * NOOP ist wegen des Risikos nicht zugelassen.
     */
    NOOP_WEGEN_RISIKO_NICHT_ZUGELASSEN,
}
