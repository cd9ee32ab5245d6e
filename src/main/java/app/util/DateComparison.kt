/*
 * One helper that decides whether two calendars fall on the same day.
 */
package app.util

import java.util.Calendar

/**
 * Compares calendars by date only, ignoring the time of day.
 */
object DateComparison {
    /**
     * Compares year and day of year, each in its own calendar's time zone.
     */
    fun isSameDay(lhs: Calendar, rhs: Calendar): Boolean =
        lhs.get(Calendar.YEAR) == rhs.get(Calendar.YEAR) &&
            lhs.get(Calendar.DAY_OF_YEAR) == rhs.get(Calendar.DAY_OF_YEAR)
}
