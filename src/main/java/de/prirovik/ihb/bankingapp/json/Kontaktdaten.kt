/*
 * Groups an address with landline, mobile and email values; no field is nullable or defaulted.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Kontaktdaten(
    val adresse: KontaktdatenAdresse,
    val telefonnummerFestnetz: String,
    val telefonnummerMobil: String,
    val emailadresse: String,
)
