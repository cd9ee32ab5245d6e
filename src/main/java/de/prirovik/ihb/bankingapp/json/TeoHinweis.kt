/*
 * Holds titel, beschreibung and link as non-null strings; the link is not validated here.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class TeoHinweis(val titel: String, val beschreibung: String, val link: String)
