/*
 * Nullable extras for a Termin: a Vorhaben choice and two Money amounts, any of which can be null.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Money

@BackendJson
data class TerminBaufinanzierungsZusatzdaten(
    val vorhaben: Vorhaben?,
    val finanzwunsch: Money?,
    val einkommen: Money?
) {
    /**
     * Suppresses the naming and spelling inspections for the entries below.
     */
    @Suppress("EnumEntryName", "SpellCheckingInspection")
    @BackendJson
    enum class Vorhaben {
        Kauf, Neubau, ModernisierungRenovierung, AnUmbau, Nachfinanzierung, AnschlussfinanzierungUmschuldungPfandtausch, Sonstige, Bauvorhaben
    }
}
