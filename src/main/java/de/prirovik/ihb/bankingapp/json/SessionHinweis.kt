/*
 * Backend JSON hint with a required id; parameter is optional and defaults to null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class SessionHinweis(val id: String, val parameter: String? = null)
