/*
 * Pairs a complete address string with a Filiale that may be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class TerminOrt(
    val kompletteAdresse: String,
    val filiale: Filiale?,
)
