/*
 * Keeps two number pickers and two labels in step. Every picker change, reset, setDate or
 * setPeriod funnels into notifyListener. It rewrites both labels from the pickers' current values
 * and then reports month and year to the registered listener. selectedDate is set only by
 * setPeriod, and it decides in setDate whether the month picker offers the full year. A year
 * change also switches the month picker to the full year whenever the new year value is non-zero.
 */
package app.ui.datepicker

import android.widget.TextView
import app.date.BaseDate
import app.period.MonthPicker
import app.period.YearPicker
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import java.text.DateFormatSymbols

/**
 * Coordinates the month and year number pickers
 * and updates the labels in the toggle buttons.
 */
class MonthYearPickerController(
    private val monthTextView: TextView,
    private val yearTextView: TextView,
    private val monthPicker: MonthPicker,
    private val yearPicker: YearPicker
) {
    /**
     * Listener for month, year changed events.
     */
    interface OnDateChangedListener {
        fun onDateChanged(month: Int, year: Int)
    }

    private var selectedDate: BaseDate? = null
    private var listener: OnDateChangedListener? = null

    init {
        monthPicker.setOnChangedListener(object : MonthPicker.MonthChangeListener {
            override fun onValueChanged(oldVal: Int, newVal: Int) {
                notifyListener()
            }
        })
        yearPicker.setOnChangedListener(object : YearPicker.YearChangeListener {
            override fun onValueChanged(oldVal: Int, newVal: Int) {
                monthPicker.setFullYear(newVal != 0)
                notifyListener()
            }
        })
        // Runs before any listener can be set, so here it only fills the labels.
        notifyListener()
    }

    /**
     * With no selectedDate any year counts as different, so setDate(5, 2030) then enables the full
     * year.
     */
    private fun isDifferentYear(year: Int) = selectedDate?.let {
        it.year != year
    } ?: true

    private fun notifyListener() {
        updateLabels()
        listener?.onDateChanged(monthPicker.getMonth(), yearPicker.year)
    }

    private fun updateLabels() {
        val month = monthPicker.getMonth()
        val year = yearPicker.year
        // getMonth() must be 0-based here, because DateFormatSymbols lists January at index 0.
        val monthName = DateFormatSymbols(GermanTime.germanLocale()).months[month]
        val yearValue = year.toString()

        monthTextView.text = monthName
        yearTextView.text = yearValue
    }

    /**
     * Resets all pickers.
     */
    fun reset() {
        monthPicker.setFullYear(false)
        monthPicker.reset()
        yearPicker.refresh()
        notifyListener()
    }

    /**
     * Sets a new date and updates labels.
     */
    fun setDate(month: Int, year: Int) {
        val isDifferent = isDifferentYear(year)
        monthPicker.setFullYear(isDifferent)
        monthPicker.setMonth(month)
        yearPicker.setYear(year)

        notifyListener()
    }

    /**
     * Sets a new Ausfuehrungsperiode with optional Ausfuehrungsdatum.
     */
    fun setPeriod(ausfuehrungsPeriode: Ausfuehrungsperiode?, ausfuehrungsDatum: BaseDate?) {
        selectedDate = ausfuehrungsDatum

        // start with reset values
        monthPicker.setFullYear(false)

        // If both arguments are null, only the full-year reset and the notification take effect.
        when {
            ausfuehrungsPeriode != null && ausfuehrungsDatum != null -> {
                // The date's month is shifted down by 1 to match the pickers' 0-based months.
                monthPicker.setPeriodAndMonth(ausfuehrungsPeriode, ausfuehrungsDatum.month - 1)
                yearPicker.setYearValue(ausfuehrungsDatum.year)
            }
            ausfuehrungsPeriode != null -> monthPicker.setPeriod(ausfuehrungsPeriode)
            ausfuehrungsDatum != null -> yearPicker.setYearValue(ausfuehrungsDatum.year)
        }
        notifyListener()
    }

    /**
     * Gets the month value.
     */
    val month: Int
        get() = monthPicker.getMonth()

    /**
     * Gets the year value.
     */
    val year: Int
        get() = yearPicker.year

    /**
     * Sets a change listener for all pickers.
     */
    fun setOnChangedListener(onChangedListener: OnDateChangedListener?) {
        // Not called back on registration; the first report comes with the next picker change or
        // setter call.
        listener = onChangedListener
    }
}
