/*
 * Parses and formats ISO-8601 dates, date-times and offset date-times, plus HH:mm:ss times, using
 * shared formatters. Every parse method turns any failure, whether bad syntax or a field the
 * target type lacks, into an IllegalArgumentException that carries the original exception as its
 * cause. The date-time formatting methods zero the nanoseconds first, so no fraction of a second
 * is written.
 */
package datetime

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

class IsoDateTimeFormats {

    companion object {
        private val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
        private val isoDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        /**
         * Wraps ISO_OFFSET_DATE_TIME, so parsing needs an explicit offset such as +01:00 or Z, and
         * a trailing bracketed region ID is rejected.
         */
        private val isoZonedFormatter: DateTimeFormatter =
            DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_OFFSET_DATE_TIME).toFormatter()
        private val localTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    }

    fun parseDate(date: String): LocalDate =
        try {
            LocalDate.from(isoDateFormatter.parse(date))
        } catch (e: Exception) {
            throw IllegalArgumentException(e)
        }

    fun parseDateTime(localDateTime: String): LocalDateTime =
        try {
            LocalDateTime.from(isoDateTimeFormatter.parse(localDateTime))
        } catch (e: Exception) {
            throw IllegalArgumentException(e)
        }

    /**
     * The pattern requires seconds, so 09:05 fails and 09:05:00 parses.
     */
    fun parseTime(localTime: String): LocalTime = try {
        LocalTime.from(localTimeFormatter.parse(localTime))
    } catch (e: Exception) {
        throw IllegalArgumentException(e)
    }


    @Throws(IllegalArgumentException::class)
    fun parseZonedDateTime(zonedDateTime: String): ZonedDateTime = try {
        ZonedDateTime.from(isoZonedFormatter.parse(zonedDateTime))
    } catch (e: Exception) {
        throw IllegalArgumentException(e)
    }

    fun formatDate(localDate: LocalDate): String = localDate.format(isoDateFormatter)

    /** drops nanoseconds */
    fun formatDateTime(localDateTime: LocalDateTime): String = localDateTime.withNano(0).format(isoDateTimeFormatter)

    /**
     * Always prints hours, minutes and seconds and leaves out any fraction of a second.
     */
    fun formatTime(localTime: LocalTime): String = localTimeFormatter.format(localTime)

    /** drops nanoseconds */
    fun formatZonedDateTime(zonedDateTime: ZonedDateTime): String =
        zonedDateTime.withNano(0).format(isoZonedFormatter)
}
