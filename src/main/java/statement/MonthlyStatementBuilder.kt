package statement

import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.bankingapp.json.Umsatz
import app.date.BaseDate
import app.date.ModernDate
import app.transactions.DateRange
import app.transactions.GiroRangeCheck
import app.transactions.list.DateItem
import app.transactions.list.ErrorItem
import app.transactions.list.FailureItem
import app.transactions.list.HeaderItem
import app.transactions.list.ListItem
import app.transactions.list.MonthItem
import app.transactions.list.TransactionItem
import java.time.LocalDate

/**
 * Builds the statement elements for a range, filling in every month of the range. Months without
 * Umsätze get an empty month group.
 *
 * @param kontoType the Konto's Typ
 */
class MonthlyStatementBuilder(private val kontoType: Konto.Typ) {
    /**
     * Fills the given [List] up with empty months, going back from the month before the given
     * start date down to the given end month.
     *
     * @param elements the list to fill up
     * @param startNextMonth first day of the month of the date AFTER the most recent date
     * @param monthEndExclusive month at which to stop; this month itself is not added
     */
    private fun addEmptyMonths(
            elements: MutableList<ListItem>,
            startNextMonth: LocalDate,
            monthEndExclusive: LocalDate
    ) {
        // Begins one month before startNextMonth; for startNextMonth 1 May and an end of 1
        // February this adds April and March, not February.
        var previousDate = startNextMonth.minusMonths(1).monthStartOf()
        val stop = monthEndExclusive.monthStartOf()
        // Never adds anything when the start month is at or before the stop month.
        while (previousDate.isAfter(stop)) {
            elements.add(MonthItem(previousDate))
            elements.add(HeaderItem())
            previousDate = previousDate.plusMonths(-1)
        }
    }

    /**
     * It splits all transactions into groups, one per month
     *
     * @param range        the date range of the transactions
     * @param transactions [List] with transactions
     */
    fun buildStatement(
            range : DateRange,
            transactions: List<Umsatz>
    ): List<ListItem> {
        // Tracks the month just after the last one written, moving backwards as transactions are
        // read.
        var startNextMonth = LocalDate.of(
            range.start.year,
            range.start.month,
            range.start.day)

        val endExclusive = LocalDate.of(
            range.end.year,
            range.end.month,
            range.end.day)

        val elements = mutableListOf<ListItem>()
        var lastTransaction: ModernDate? = null
        var addedTransactions = 0
        for (transaction in transactions) {
            val eventDate = transaction.umsatzOrderDate
            // A new date header is needed on the first transaction and whenever the calendar day
            // changes.
            val needHeader = lastTransaction == null ||
                       eventDate.toLocalDate() != lastTransaction.toLocalDate()
            if (needHeader) {
                val currentMonth = eventDate.monthStartOf()
                // Only the month number is compared, so the same month in a different year counts
                // as no change.
                if (currentMonth.monthValue != startNextMonth.monthValue) {
                    // With no transactions written for the current month, the next month is moved
                    // forward one before the gap is filled.
                    if (addedTransactions == 0) {
                        //increase next from start
                        startNextMonth = startNextMonth.plusMonths(1)
                    }
                    // Fills the months between the previous group and this transaction's month
                    // with empty groups.
                    addEmptyMonths(elements, startNextMonth, currentMonth)
                }
                elements.add(DateItem(eventDate))
                startNextMonth = currentMonth
                lastTransaction = eventDate
                // Reset here and counted below, so it holds the transactions under the current
                // date header.
                addedTransactions = 0
            }
            elements.add(TransactionItem(transaction))
            addedTransactions++
        }
        // Same adjustment as inside the loop, applied when nothing at all was written.
        if (addedTransactions == 0) {
            startNextMonth = startNextMonth.plusMonths(1)
        }

        // fill the remaining empty months, stopping before the month preceding the range end
        val startNextMonthBeforeEnd = endExclusive.minusMonths(1)
        // Empty months run down to the month before the range end, which is itself excluded.
        addEmptyMonths(elements, startNextMonth, startNextMonthBeforeEnd)
        // A capped Giro range takes precedence over a range that can load earlier entries; at most
        // one of the two items is appended.
        if (GiroRangeCheck.isGiroRangeCapped(
                range.start, range.end, kontoType)) {
            elements.add(ErrorItem())
        } else if (range.canLoadEarlier) {
            elements.add(FailureItem())
        }
        return elements
    }

    private fun firstOfMonth(year: Int, month: Int): LocalDate {
        return LocalDate.of(year, month, 1)
    }

    private fun BaseDate.monthStartOf() = firstOfMonth(year, month)
    private fun LocalDate.monthStartOf() = firstOfMonth(year, this.monthValue)
}
