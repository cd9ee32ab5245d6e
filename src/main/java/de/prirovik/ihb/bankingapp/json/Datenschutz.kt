/*
 * Wraps one string in an annotated data class with no further fields.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Datenschutz(
    val datenschutz: String,
)
