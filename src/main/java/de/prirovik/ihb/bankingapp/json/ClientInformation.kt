/*
 * Holds the client's kind, operating system with its version, app version, label, app id and
 * language as one immutable value with two nested enums.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class ClientInformation(
    val typ: Typ,
    val betriebssystem: Betriebssystem,
    val betriebssystemVersion: String,
    val version: String,
    val bezeichnung: String,
    val appId: String,
    val sprache: String,
) {
    @BackendJson
    enum class Typ {
        SPARDA_BANKING_APP,
        UEBERWACHUNG,
    }

    @BackendJson
    enum class Betriebssystem {
        IOS,
        ANDROID,
        WINDOWS,
        LINUX,
        OSX,
    }
}
