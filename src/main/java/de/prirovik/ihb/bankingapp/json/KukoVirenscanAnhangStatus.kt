/*
 * Pairs one attachment's id and file name with its nested Status value.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoVirenscanAnhangStatus(
    val id: String,
    val dateiname: String,
    val status: Status,
) {
    @BackendJson
    enum class Status {
        OFFEN, KEIN_VIRUS_GEFUNDEN, VIRUS_GEFUNDEN, FEHLER
    }
}
