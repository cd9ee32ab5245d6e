/*
 * Backend JSON wrapper carrying the impressum as one string.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Impressum(val impressum: String)
