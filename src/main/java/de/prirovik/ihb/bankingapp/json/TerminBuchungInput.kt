/*
 * Only freierTermin is non-null; every other field, including the nested
 * TerminBaufinanzierungsZusatzdaten, can be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class TerminBuchungInput(
    val freierTermin: String,
    val berater: String?,
    val nachrichtAnDenBerater: String?,
    val telefonnummerDesKunden: String?,
    val emailDesKunden: String?,
    val baufinanzierungsZusatzdaten: TerminBaufinanzierungsZusatzdaten?
)
