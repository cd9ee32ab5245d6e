/*
 * Pairs two LocalTime values, von and bis, as times of day without date or zone.
 */
package de.prirovik.ihb.bankingapp.json

import java.time.LocalTime

@BackendJson
data class Oeffnungszeit(
    val von: LocalTime,
    val bis: LocalTime,
)
