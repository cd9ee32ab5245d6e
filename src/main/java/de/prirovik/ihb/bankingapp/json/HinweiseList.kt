/*
 * Backend JSON wrapper carrying a list of SessionServiceHinweis entries.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class HinweiseList(val hinweise: List<SessionServiceHinweis>)
