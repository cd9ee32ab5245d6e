/*
 * Backend JSON payload wrapping a single non-null agb string.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Agb(val agb: String)
