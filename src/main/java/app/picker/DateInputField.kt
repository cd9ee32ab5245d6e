/*
 * Wraps DatePickerField with a date listener that starts at tomorrow's date. Days the listener
 * rejects go to an optional InvalidInputListener instead of the base handler.
 */
package app.picker

import android.content.Context
import android.widget.DatePicker
import datetime.GermanTime
import app.form.DatePickerField
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView
import java.util.Calendar

class DateInputField(context: Context, floatingLabel: FloatingLabelTriggerView) :
        DatePickerField(context, floatingLabel, DateSelectionPicker.createTomorrow()) {

    /**
     * Passing null removes the listener; after that, a rejected day is dropped without any
     * callback.
     */
    fun setOnInvalidInput(onInvalidInput: InvalidInputListener?) = (dateSetListener as DateSelectionPicker).setInvalidInputListener(onInvalidInput)

    class DateSelectionPicker protected constructor(calendarDateInit: DatePickerField.DateRange) : DatePickerField.DatePickerListener(calendarDateInit) {

        private var invalidInputListener: InvalidInputListener? = null

        // Accepted days go on to the base listener unchanged, so that listener never sees a
        // rejected one.
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // the 31st of a month is reported as invalid input instead of being set
            if (dayOfMonth == 31) {
                this.invalidInputListener?.onInvalidInput()
            } else {
                super.onDateSet(view, year, monthOfYear, dayOfMonth)
            }
        }

        companion object Factory {

            /**
             * Adding one day to the current German-time calendar rolls the larger fields over as
             * needed, so the last day of a month moves to the 1st of the next month.
             */
            fun createTomorrow(): DateSelectionPicker {
                val calendar = GermanTime.currentCalendar()
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                return DateSelectionPicker(DateRange(calendar))
            }
        }

        fun setInvalidInputListener(onInvalidInput: InvalidInputListener?) {
            invalidInputListener = onInvalidInput
        }
    }

    fun interface InvalidInputListener {

        fun onInvalidInput()
    }
}
