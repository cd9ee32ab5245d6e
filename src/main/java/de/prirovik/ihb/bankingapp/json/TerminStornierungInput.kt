/*
 * Holds a single stornoGrund string, which is allowed to be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class TerminStornierungInput(
    val stornoGrund: String?,
)
