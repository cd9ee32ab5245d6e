/*
 * Wraps a LocalDateTime and formats it for German display or back into ISO text.
 */
package app.date

import datetime.GermanFormatter
import datetime.IsoDateTimeFormats
import java.time.LocalDateTime

/**
 * A backend timestamp without zone, sent as ISO text such as "2017-11-15T10:15:30".
 */
data class IsoDateTime(private val dateTime: LocalDateTime) {

    /** German date, e.g. "15.11.2017". */
    fun formatGermanDate(): String = GermanFormatter().formatDate(dateTime)

    /** Hours and minutes, e.g. "10:15". */
    fun formatTime(): String = GermanFormatter().formatTime(dateTime)

    /**
     * Uses the same IsoDateTimeFormats type that DateFactory.isoDateTimeOf parses with.
     */
    fun toIsoString(): String = IsoDateTimeFormats().formatDateTime(dateTime)
}
