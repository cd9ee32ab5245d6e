/*
 * Formats java.time values with fixed German-locale patterns held in shared formatters:
 * day.month.year dates, optionally led by the weekday name; 24-hour times; and durations as
 * hours:minutes:seconds.
 */
package datetime

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class GermanFormatter {

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMANY)
        private val fullDateFormatter = DateTimeFormatter.ofPattern("eeee, dd.MM.yyyy", Locale.GERMANY)
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.GERMANY)
        private val timeSecondsFormatter = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.GERMANY)
    }

    fun formatDuration(duration: Duration): String {
        // Each unit subtracts the larger units already taken: 3725 s gives hours 1, minutes 62 -
        // 60 = 2 and seconds 3725 - 3600 - 120 = 5, printed as 01:02:05. Hours are not capped, and
        // fractions of a second are dropped.
        val hours = duration.toHours()
        val minutes = duration.toMinutes() - hours * 60
        val seconds = duration.seconds - 3600 * hours - 60 * minutes
        return String.format(Locale.GERMANY, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun formatDate(localDateTime: LocalDateTime): String =
        localDateTime.format(dateFormatter)

    fun formatFullDate(localDate: LocalDate): String =
        localDate.format(fullDateFormatter)


    fun formatFullDateTime(localDateTime: LocalDateTime): String =
        localDateTime.format(fullDateFormatter)

    fun formatTime(localDateTime: LocalDateTime): String =
        localDateTime.format(timeFormatter)

    fun formatLocalTime(localTime: LocalTime): String =
        localTime.format(timeFormatter)
}
