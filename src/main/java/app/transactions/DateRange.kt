/*
 * Models a span of days that runs backward in time, from a newer start to an older end. It steps
 * back one window at a time and carries an optional limit that decides whether older data may
 * still be loaded.
 */
package app.transactions

import androidx.annotation.CheckResult
import app.date.CalendarDate

class DateRange {
    val start: CalendarDate
    val end: CalendarDate

    // optional lower bound of the range
    private val limit: CalendarDate?

    constructor(startDate: CalendarDate, endDate: CalendarDate, limitDate: CalendarDate?) {
        this.start = startDate
        this.end = endDate
        this.limit = limitDate
    }

    constructor(startDate: CalendarDate) {
        this.start = startDate
        // The default window ends 30 days before start. For example, a start of Mar 31 gives an
        // end of Mar 1.
        end = startDate.plusDays(-30)
        limit = null
    }

    constructor(range: DateRange, limitDate: CalendarDate) {
        start = range.start
        end = range.end
        this.limit = limitDate
    }

    fun previousRange(): DateRange {
        // The next older window begins the day before the current end. For example, an end of Jan
        // 31 gives a start of Jan 30 and an end of Jan 1.
        val newStart = end.plusDays(-1)
        val newEnd = end.plusDays(-30)
        return DateRange(newStart, newEnd, limit)
    }

    @CheckResult
    fun merge(newMonthRange: DateRange): DateRange {
        // Keeps the later start and the earlier end, so the result spans both ranges and any gap
        // between them.
        val newStart = if (start.isAfter(newMonthRange.start)) start else newMonthRange.start
        val newEnd = if (end.isBefore(newMonthRange.end)) end else newMonthRange.end
        // always take the limit of the new range
        val newLimit = newMonthRange.limit
        return DateRange(newStart, newEnd, newLimit)
    }

    val canLoadEarlier: Boolean
        get() {
            val limit = limit
            // The local copy lets the nullable property be smart-cast. The answer is false when
            // there is no limit or when the limit is on or after end.
            return limit != null && limit.isBefore(end)
        }

    companion object {
        fun createDefault(): DateRange {
            return DateRange(CalendarDate.today())
        }
    }
}
