/*
 * Holds a single nullable ausnahmegrund string and nothing else.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class NoOpInit(
    val ausnahmegrund: String?,
)
