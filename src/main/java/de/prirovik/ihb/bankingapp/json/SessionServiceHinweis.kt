/*
 * Pairs a titel with a beschreibung, both non-null strings, compared by value.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class SessionServiceHinweis(val titel: String, val beschreibung: String)
