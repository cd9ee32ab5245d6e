/*
 * Holds the observable state of the transaction search form and turns each preset period into a
 * concrete date range. Period.toRange passes its constant to the private companion rangeFor, which
 * computes both bounds from today's date with the month helpers, so the result depends on the day
 * it is called. Other classes read and link the form fields.
 */
package app.transactionsearch

import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.observable.ObservableStringField
import de.prirovik.ihb.bankingapp.json.Buchungsart
import java.util.Calendar

class SearchModel {
    enum class Period {
        OneWeek, CurrentMonth, LastMonth, NinetyDays, CurrentYear, LastYear;

        companion object {
            /**
             * Every branch returns, so the when needs no else; a new Period constant needs its own
             * branch here.
             */
            private fun rangeFor(value: Period): DateRange {
                val today = CalendarDate.today()

                when (value) {
                    OneWeek -> return DateRange(today.plusDays(-7), today)
                    CurrentMonth -> return DateRange(startOfMonth(today), today)
                    LastMonth -> {
                        val lastMonth = today.plusMonths(-1)
                        return DateRange(
                                startOfMonth(lastMonth),
                                endOfMonth(lastMonth)
                        )
                    }
                    // Going back 89 days rather than 90 makes the span 90 days when today itself
                    // is counted.
                    NinetyDays -> return DateRange(today.plusDays(-89), today)
                    CurrentYear -> return DateRange(
                            CalendarDate(today.year, 1, 1),
                            today
                    )
                    // Only the year of the date twelve months back is used, and the range covers
                    // that whole calendar year, from January 1 to December 31.
                    LastYear -> {
                        val lastYearSameDate = today.plusMonths(-12)
                        return DateRange(
                                CalendarDate(lastYearSameDate.year, 1, 1),
                                CalendarDate(lastYearSameDate.year, 12, 31)
                        )
                    }
                }
            }

            private fun endOfMonth(gregorianDate: CalendarDate): CalendarDate {
                // getActualMaximum gives the real length of that month, so February yields 28 or
                // 29 and April yields 30.
                val lastDay = gregorianDate.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                return CalendarDate(gregorianDate.year, gregorianDate.month, lastDay)
            }

            private fun startOfMonth(gregorianDate: CalendarDate): CalendarDate {
                return CalendarDate(gregorianDate.year, gregorianDate.month, 1)
            }
        }

        fun toRange(): DateRange {
            return rangeFor(this)
        }
    }

    data class DateRange(val from: CalendarDate, val to: CalendarDate)

    val searchTerm = ObservableStringField()

    val amountFrom = ObservableStringField()
    val amountTo = ObservableStringField()

    val periodStart = ObservableField<CalendarDate>()
    val periodEnd = ObservableField<CalendarDate>()
    val periodSelection = ObservableField<Period>()

    val bookingType = ObservableField<Buchungsart>(Buchungsart.SOLL_UND_HABEN)
}
