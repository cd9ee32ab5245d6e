/*
 * Wraps a list of BeraterKompakt entries in a single field named berater.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class BeraterKompaktList(val berater: List<BeraterKompakt>)
