/*
 * Turns the search form model into search parameters and keeps its period preset and date fields
 * in step. Constructing the builder wires two listeners: choosing a preset writes its range into
 * the start and end dates, and editing either date clears the preset. buildFilter then reads the
 * model once and puts the dates and the amounts in order before building the result.
 */
package app.transactionsearch

import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.finance.Money
import app.observable2.TypedObservableCallback
import app.transactionsearch.SearchModel.Period

internal class TransactionFilterBuilder internal constructor(private val model: SearchModel) {


    /**
     * The listener registers itself when it is constructed, and this field is the builder's only
     * reference to it.
     */
    private var rangeListener: PeriodSelectionListener

    init {
        rangeListener = PeriodSelectionListener(
                model.periodSelection,
                model.periodStart,
                model.periodEnd
        )
    }

    internal fun buildFilter(): TransactionSearchParams {
        val searchTerm = SearchTermFormatter.toSearchTerm(model.searchTerm.get())

        // Both dates must be set before a filter is built, or the !! throws; the fragment sets
        // them on its first start.
        val startDate = model.periodStart.get()!!
        val endDate = model.periodEnd.get()!!

        val periodStart: CalendarDate
        val periodEnd: CalendarDate
        // Reversed dates are swapped rather than rejected, so a start after the end still gives a
        // usable range.
        if (endDate.isBefore(startDate)) {
            periodStart = endDate
            periodEnd = startDate
        } else {
            periodStart = startDate
            periodEnd = endDate
        }


        val stringFrom = model.amountFrom.get()
        val stringTo = model.amountTo.get()

        var amountFrom: Money? = null
        var amountTo: Money? = null

        if (stringFrom != null && stringFrom.isNotEmpty()) {
            amountFrom = Money(stringFrom, "")
        }
        if (stringTo != null && stringTo.isNotEmpty()) {
            amountTo = Money(stringTo, "")
        }

        var min = amountFrom
        var max = amountTo

        // Amounts are reordered only when both bounds are given: from 100 and to 20 become min 20
        // and max 100, while a single bound passes through unchanged.
        if (min != null && max != null) {
            if (max.amount.toDouble() < min.amount.toDouble()) {
                min = amountTo
                max = amountFrom
            }
        }

        val bookingType = model.bookingType.get()!!

        return TransactionSearchParams(
                searchTerm,
                periodStart,
                periodEnd,
                min,
                max,
                bookingType
        )
    }

    /**
     * Starts listening to both date fields in its constructor; unregister and register let the
     * period listener pause it around its own writes.
     */
    private class DateSyncListener(zeitraum: ObservableField<Period>, zeitraumVon: ObservableField<CalendarDate>, zeitraumBis: ObservableField<CalendarDate>) : TypedObservableCallback<ObservableField<CalendarDate>>() {

        private val period: ObservableField<Period>
        private val from: ObservableField<CalendarDate>
        private val to: ObservableField<CalendarDate>

        init {
            period = zeitraum
            from = zeitraumVon
            to = zeitraumBis

            this.register()
        }

        fun register() {
            from.addOnPropertyChangedCallback(this)
            to.addOnPropertyChangedCallback(this)
        }

        fun unregister() {
            from.removeOnPropertyChangedCallback(this)
            to.removeOnPropertyChangedCallback(this)
        }

        // A manually changed date clears the selected period
        override fun onSenderChanged(sender: ObservableField<CalendarDate>) {
            // Clearing the period fires the period listener, which ignores null, so the dates stay
            // as the user set them.
            period.set(null)
        }
    }

    private class PeriodSelectionListener(zeitraum: ObservableField<Period>, zeitraumVon: ObservableField<CalendarDate>, zeitraumBis: ObservableField<CalendarDate>) : TypedObservableCallback<ObservableField<Period>>() {

        private val period: ObservableField<Period>
        private val from: ObservableField<CalendarDate>
        private val to: ObservableField<CalendarDate>

        private val rangeListener: DateSyncListener

        init {
            this.period = zeitraum

            this.from = zeitraumVon
            this.to = zeitraumBis

            // The date listener is created, and so registered, before this listener subscribes to
            // the period field.
            this.rangeListener = DateSyncListener(zeitraum, zeitraumVon, zeitraumBis)
            this.registerCallbacks()
        }

        fun registerCallbacks() {
            this.period.addOnPropertyChangedCallback(this)
        }

        override fun onSenderChanged(sender: ObservableField<Period>) {
            val selectedPeriod = sender.get()
            // A null selection means the preset was cleared, so the dates are left alone.
            if (selectedPeriod != null) {
                val range = selectedPeriod.toRange()
                // Detached so that setting the range does not reset the selection
                this.rangeListener.unregister()

                this.from.set(range.from)
                this.to.set(range.to)

                this.rangeListener.register()
            }
        }
    }
}
