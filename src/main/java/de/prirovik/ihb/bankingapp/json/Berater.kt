/*
 * Backend JSON record with required vorname and nachname and a nullable beraterNummer.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Berater(val vorname: String, val nachname: String, val beraterNummer: String?)
