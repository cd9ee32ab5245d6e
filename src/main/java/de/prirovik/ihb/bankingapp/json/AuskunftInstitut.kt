/*
 * Backend JSON pair of a bic and a bezeichnung, both non-null strings.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class AuskunftInstitut (val bic: String, val bezeichnung: String)
