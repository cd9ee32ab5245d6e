/*
 * Lists four fixed Sitzungstyp constants; their declared order sets each ordinal.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
enum class Sitzungstyp {
    STANDARD,
    EINGESCHRAENKT_FREIGABEBERECHTIGT,
    ERSTEINSTIEG_OHNE_VERFAHRENSWAHL,
    ERSTEINSTIEG_MIT_VERFAHRENSWAHL
}
