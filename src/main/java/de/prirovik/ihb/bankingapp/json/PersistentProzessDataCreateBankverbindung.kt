package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.json.fremdbanken.DienstleisterDetails

/**
 * Holds the process id, the count of accounts at the other bank, and the chosen provider.
 */
data class PersistentProzessDataCreateBankverbindung(
    val prozessId: String,
    /* Anzahl an Konten bei der Fremdbank */
    val anzahlFremdKonten: Int,
    val dienstleister: DienstleisterDetails
)
