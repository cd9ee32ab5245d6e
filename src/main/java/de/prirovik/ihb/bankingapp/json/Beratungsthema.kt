/*
 * Describes one entry by id, an Int dauer, a bezeichnung and the istBaufinanzierung flag.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Beratungsthema(val id: String, val dauer: Int, val bezeichnung: String, val istBaufinanzierung: Boolean)
