/*
 * Converts epoch milliseconds to dates in a zone and back; a date maps to that zone's midnight, so
 * time of day is dropped.
 */
package app.util

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

fun Long.toLocalDate(zoneId: ZoneId = ZoneId.systemDefault()): LocalDate =
    Instant.ofEpochMilli(this).atZone(zoneId).toLocalDate()

fun LocalDate.toEpochMillis(zoneId: ZoneId = ZoneId.systemDefault()): Long =
    atStartOfDay().atZone(zoneId).toEpochSecond() * 1000
