/*
 * Holds a plain year-month-day date and converts it to and from java.util.Calendar, ISO text and
 * LocalDate. All arithmetic and ordering go through LocalDate, while Calendar values are read and
 * built in German time through GermanTime.currentCalendar.
 */
package app.date

import datetime.GermanTime
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Calendar

/**
 * A date picked or shown in the forms; [calendar] gives it as a German calendar at midnight.
 */
data class CalendarDate(
    override val year: Int,
    override val month: Int,
    override val day: Int
) : BaseDate(), Comparable<CalendarDate> {

    /** Takes year, month and day of the calendar; the time of day is dropped. */
    constructor(calendar: Calendar) :
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

    constructor(date: CalendarDate) : this(date.year, date.month, date.day)

    /** Reads an ISO date such as "2020-07-01"; text after the date is ignored. */
    constructor(isoDate: String) : this(parseCalendar(isoDate))

    /**
     * Used by the arithmetic methods to wrap their LocalDate results.
     */
    private constructor(date: LocalDate) : this(date.year, date.monthValue, date.dayOfMonth)

    val calendar: Calendar
        get() {
            val calendar = GermanTime.currentCalendar()
            // clear drops the current time so the result is midnight. set takes a 0-based month,
            // hence month - 1, so March (3) becomes 2.
            calendar.clear()
            calendar.set(year, month - 1, day)
            return calendar
        }

    /**
     * LocalDate carries over month and year ends, so the last day of February plus one gives 1
     * March.
     */
    fun plusDays(days: Int): CalendarDate = CalendarDate(toLocalDate().plusDays(days.toLong()))

    /**
     * When the target month is shorter, the day is clamped, so 31 January plus one month gives the
     * last day of February.
     */
    fun plusMonths(months: Int): CalendarDate = CalendarDate(toLocalDate().plusMonths(months.toLong()))

    fun isBefore(other: CalendarDate): Boolean = this < other

    fun isAfter(other: CalendarDate): Boolean = this > other

    /**
     * Orders by calendar day, in line with the data-class equality on year, month and day.
     * LocalDate.of throws DateTimeException when the fields form no valid date.
     */
    override fun compareTo(other: CalendarDate): Int = toLocalDate().compareTo(other.toLocalDate())

    private fun toLocalDate(): LocalDate = LocalDate.of(year, month, day)

    companion object {
        /** Today in German time. */
        fun today(): CalendarDate = CalendarDate(GermanTime.currentCalendar())

        /** Today, or the following Monday when today falls on a Saturday or Sunday. */
        fun todayOrNextBusinessDayIfTooEarly(): CalendarDate {
            val today = today()
            return when (today.toLocalDate().dayOfWeek) {
                // Saturday plus two days and Sunday plus one day both land on Monday.
                DayOfWeek.SATURDAY -> today.plusDays(2)
                DayOfWeek.SUNDAY -> today.plusDays(1)
                else -> today
            }
        }

        private fun parseCalendar(isoDate: String): Calendar {
            val format = SimpleDateFormat("yyyy-MM-dd", GermanTime.germanLocale())
            format.timeZone = GermanTime.currentCalendar().timeZone
            // Non-lenient parsing rejects out-of-range fields such as month 13 with a
            // ParseException instead of rolling them over.
            format.isLenient = false
            val calendar = GermanTime.currentCalendar()
            calendar.time = format.parse(isoDate)
            return calendar
        }
    }
}
