/*
 * Wraps one calendar to give a Monday-based day index and the start of a week at a given offset
 * from that calendar's date.
 */
package app.appointment2

import datetime.GermanTime
import java.util.Calendar

class WeekCalendar constructor(private val calendar: Calendar) {

    // Monday-based index of the calendar's weekday
    val dayIndex: Int
        get() = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            Calendar.SUNDAY -> 6
            else -> 0
        }

    /**
     * Works on a copy, so the shared instance's date stays fixed. It moves to the calendar's first
     * day of week, then adds weekIndex weeks.
     */
    fun getWeekStart(weekIndex: Int): Calendar {
        val calendar = copyCalendar(calendar)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        calendar.add(Calendar.WEEK_OF_YEAR, weekIndex)
        return calendar
    }

    companion object {
        /**
         * Created once from the current time, so every caller of getInstance measures offsets and
         * today from that same moment.
         */
        private var instance = WeekCalendar(createCalendar())

        fun getInstance(): WeekCalendar {
            return instance
        }

        private fun copyCalendar(origCalendar: Calendar): Calendar {
            val newCal = createCalendar()
            newCal.timeInMillis = origCalendar.timeInMillis
            return newCal
        }

        private fun createCalendar(): Calendar {
            return GermanTime.currentCalendar()
        }
    }

}
