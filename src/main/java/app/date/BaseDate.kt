/*
 * Common base of the two date types, turning their year, month and day into ISO text for the
 * backend and German text for display.
 */
package app.date

import datetime.GermanFormatter
import datetime.IsoDateTimeFormats
import java.time.LocalDate

/**
 * A date without time of day; month is 1-based, so March is 3.
 */
abstract class BaseDate {
    /**
     * The three fields must form a real date, because both formatters pass them to LocalDate.of,
     * which throws otherwise.
     */
    abstract val year: Int
    abstract val month: Int
    abstract val day: Int

    /** ISO form as sent to the backend, e.g. "2020-07-01". */
    fun toIsoString(): String = IsoDateTimeFormats().formatDate(LocalDate.of(year, month, day))

    /** German form for display, e.g. "01.07.2020". */
    fun formatGerman(): String = GermanFormatter().formatDate(LocalDate.of(year, month, day).atStartOfDay())
}
