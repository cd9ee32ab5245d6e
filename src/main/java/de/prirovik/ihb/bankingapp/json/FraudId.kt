/*
 * @BackendJson value wrapping a single required, non-null id string.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class FraudId(val id: String)
