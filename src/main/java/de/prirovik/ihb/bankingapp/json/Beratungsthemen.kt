/*
 * Wraps a list of Beratungsthema entries in a single field named beratungsthemen.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Beratungsthemen(val beratungsthemen: List<Beratungsthema>)
