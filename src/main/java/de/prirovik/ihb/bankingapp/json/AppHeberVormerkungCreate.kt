/*
 * Backend JSON payload carrying only an integer betrag.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class AppHeberVormerkungCreate(val betrag: Int)
