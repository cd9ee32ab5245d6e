/*
 * Holds an id, anrede, vorname, nachname and a beraterNummer that may be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class BeraterDetails(val id: String, val anrede: String, val vorname: String, val nachname: String, val beraterNummer: String?)
