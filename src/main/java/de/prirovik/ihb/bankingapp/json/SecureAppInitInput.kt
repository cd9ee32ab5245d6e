/*
 * Backend JSON payload with one mutable string, geraet, which can be reassigned after
 * construction.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class SecureAppInitInput(var geraet: String)
