/*
 * Supplies the current time, calendars and locale fixed to the Europe/Berlin zone and the German
 * locale, and builds a local timestamp string from them.
 */
package datetime

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object GermanTime {

    private val germanTimeZone: TimeZone = TimeZone.getTimeZone("Europe/Berlin")

    fun currentLocalDateTime(): LocalDateTime =
        LocalDateTime.now(ZoneId.of("Europe/Berlin"))

    fun currentCalendar(): Calendar =
        Calendar.getInstance(germanTimeZone, germanLocale())

    fun newGregorianCalendar() =
        GregorianCalendar(germanTimeZone, germanLocale())

    fun germanLocale(): Locale = Locale.GERMANY

    fun formatTimestamp(): String {
        val now = currentCalendar().time

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", germanLocale())
        val timeFormat = SimpleDateFormat("HH:mm:ss", germanLocale())
        dateFormat.timeZone = germanTimeZone
        timeFormat.timeZone = germanTimeZone

        // Both parts format the same instant in Berlin time, giving year-month-day, a literal T
        // and hours:minutes:seconds with no zone offset.
        return dateFormat.format(now) + "T" + timeFormat.format(now)
    }
}
