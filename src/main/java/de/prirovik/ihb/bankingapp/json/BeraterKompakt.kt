/*
 * Pairs an id with one combined name string, kompletterName, instead of separate name parts.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class BeraterKompakt(val id: String, val kompletterName: String)
