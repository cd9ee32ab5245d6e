/*
 * Immutable record pairing a date string with a UUID; neither may be null.
 */
package de.prirovik.ihb.bankingapp.json

import java.util.UUID

@BackendJson
data class QualalixProtokoll(
    val date: String,
    val uuid: UUID
)
