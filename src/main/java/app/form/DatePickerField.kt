/*
 * Binds a clickable floating label to a date picker dialog. Clicking opens the dialog at the
 * listener's calendar; the chosen date is clamped into the listener's range, and the listener's
 * callback turns it into a CalendarDate. That date is stored, reported to onChangedListener and
 * shown as an ISO string in the label. The listener holds the current calendar and the range,
 * while the field holds the last chosen date.
 */
package app.form

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import app.date.BaseDate
import app.date.CalendarDate
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView
import java.util.Calendar

open class DatePickerField(private val context: Context,
                           private val label: FloatingLabelTriggerView,
                           protected val dateSetListener: DatePickerListener) {

    var onChangedListener: DateChangedListener? = null

    /**
     * Null until a date is picked or set, and again after setDate(null).
     */
    var isoDate: CalendarDate? = null
        private set

    private fun updateDate(isoDate: CalendarDate?) {
        this.isoDate = isoDate
        val newListener = this.onChangedListener
        newListener?.onDateChanged(isoDate)
        val text = isoDate?.toIsoString() ?: ""
        this.label.setText(text)
    }

    fun setDate(isoDate: BaseDate?) {
        // Assigning the listener's calendar fires the callback installed in init, which updates
        // isoDate, notifies and sets the label; BaseDate months are 1-based and Calendar months
        // 0-based, so May (5) becomes 4, and no clamping happens here.
        if (isoDate != null) {
            dateSetListener.calendar = DatePickerListener.createCalendar(isoDate.year,
                    isoDate.month - 1, isoDate.day)
        } else {
            // Null bypasses the listener, so its calendar keeps the previous date and the dialog
            // still opens there.
            updateDate(null)
        }
    }

    fun showDatePicker() {
        val calendar = this.dateSetListener.calendar
        val datePickerDialog = DatePickerDialog(context, dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        val datePicker = datePickerDialog.datePicker
        // If setting a bound on the picker throws, the exception is swallowed and the dialog opens
        // without that bound.
        try {
            datePicker.minDate = this.dateSetListener.minDate.timeInMillis
        } catch (e: Exception) {
        }
        val maxDate = this.dateSetListener.maxDate
        if (maxDate != null) {
            try {
                datePicker.maxDate = maxDate.timeInMillis
            } catch (e: Exception) {
            }
        }
        datePickerDialog.setTitle("")
        datePickerDialog.show()
    }

    interface DateChangedListener {
        fun onDateChanged(ausfuehrungsdatum: CalendarDate?)
    }

    class DateRange(val minDate: Calendar, val maxDate: Calendar? = null)

    /**
     * currentCalendar defaults to the minDate object itself, so the dialog first opens at the
     * start of the range.
     */
    open class DatePickerListener(private val calendarDateInit: DateRange, currentCalendar: Calendar = calendarDateInit.minDate) : DatePickerDialog.OnDateSetListener {

        var callback: DateSetCallback? = null

        /**
         * Every assignment fires the callback, even when the same date is set again.
         */
        var calendar: Calendar = currentCalendar
            set(calendar) {
                field = calendar
                this.callback?.onCalendarSet(calendar)
            }

        val maxDate: Calendar?
            get() = calendarDateInit.maxDate

        val minDate: Calendar
            get() = calendarDateInit.minDate

        /**
         * Clamps into the range: with minDate on 10 May, a pick of 3 May yields a calendar holding
         * minDate's exact time.
         */
        private fun createClampedCalendar(year: Int, month: Int, day: Int): Calendar {
            val newCalendar = DatePickerListener.createCalendar(year, month, day)
            val minDate = this.minDate
            val maxDate = this.maxDate
            if (newCalendar.before(minDate)) {
                newCalendar.time = minDate.time
            } else if (maxDate != null && newCalendar.after(maxDate)) {
                newCalendar.time = maxDate.time
            }
            return newCalendar
        }

        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            this.calendar = this.createClampedCalendar(year, monthOfYear, dayOfMonth)
        }

        interface DateSetCallback {
            fun onCalendarSet(calendar: Calendar)
        }

        companion object {
            /**
             * Starts from the current German-time calendar, so the time of day is that of the
             * call; month is 0-based.
             */
            fun createCalendar(year: Int, month: Int, day: Int): Calendar {
                val calendar = GermanTime.currentCalendar()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                return calendar
            }
        }
    }

    constructor(context: Context, floatingLabel: FloatingLabelTriggerView, calendarDateInit: DateRange)
            : this(context, floatingLabel, DatePickerListener(calendarDateInit))

    /**
     * Installing the callback here replaces any callback a passed-in listener already had.
     */
    init {
        this.label.setOnClickListener {
            this.showDatePicker()
        }
        this.dateSetListener.callback = object : DatePickerListener.DateSetCallback {
            override fun onCalendarSet(calendar: Calendar) {
                val newIsoDate = CalendarDate(calendar)
                this@DatePickerField.updateDate(newIsoDate)
            }
        }
    }
}
