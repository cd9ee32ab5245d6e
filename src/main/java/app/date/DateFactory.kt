/*
 * Central conversions into ModernDate, CalendarDate and IsoDateTime, either from another BaseDate
 * or by parsing ISO text.
 */
package app.date

import datetime.IsoDateTimeFormats

/**
 * Builds the date types from each other and from ISO text.
 */
object DateFactory {

    /**
     * Only year, month and day are copied, so a CalendarDate becomes the ModernDate of the same
     * day.
     */
    fun modernDateOf(date: BaseDate): ModernDate = ModernDate(date.year, date.month, date.day)

    /** Reads an ISO date such as "2017-10-01". */
    fun modernDateFromString(date: String): ModernDate = ModernDate(IsoDateTimeFormats().parseDate(date))

    /** Reads an ISO date such as "1970-01-01". */
    fun calendarDateOf(date: String): CalendarDate = CalendarDate(date)

    /** Reads an ISO timestamp such as "2017-11-15T10:15:30". */
    fun isoDateTimeOf(dateTime: String): IsoDateTime = IsoDateTime(IsoDateTimeFormats().parseDateTime(dateTime))
}
