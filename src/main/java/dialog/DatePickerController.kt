/*
 * Binds a button to a date picker dialog that edits a CalendarDate held in an observable field.
 * The click listener is attached only between onStart and onStop. It opens the picker at the
 * field's date, or at the current date when the field is null, and limits it to any non-null min
 * and max bounds. The date-set listener writes the chosen day back, clamped to the same bounds.
 */
package dialog

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.presenters.BindingBase
import datetime.GermanTime
import java.util.Calendar

class DatePickerController(private val context: Context, private val button: View, private val observableField: ObservableField<CalendarDate>) : BindingBase() {

    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var minDate: CalendarDate? = null
    private var maxDate: CalendarDate? = null
    private var clickListener: View.OnClickListener? = null

    init {
        setupListeners()
    }

    override fun onStart() {
        button.setOnClickListener(clickListener)
    }

    override fun onStop() {
        button.setOnClickListener(null)
    }

    fun setMaxDate(maxDate: CalendarDate?) {
        this.maxDate = maxDate
    }

    private fun setupListeners() {
        // Starts from the current calendar and overwrites only year, month and day, so the stored
        // value keeps the current time of day. Month is zero-based on both sides, as Calendar and
        // the picker both use it.
        dateSetListener = DatePickerDialog.OnDateSetListener { view: DatePicker?, year: Int, month: Int, day: Int ->
            val selectedDateCal = GermanTime.currentCalendar()
            selectedDateCal[Calendar.YEAR] = year
            selectedDateCal[Calendar.MONTH] = month
            selectedDateCal[Calendar.DAY_OF_MONTH] = day
            val clampedDate = clampDate(selectedDateCal)
            observableField.set(CalendarDate(clampedDate))
        }
        clickListener = View.OnClickListener {
            val date = observableField.get()
            val cal = date?.calendar ?:GermanTime.currentCalendar()
            showDatePicker(cal)
        }
    }

    /**
     * Returns the bound's own calendar when the date lies outside it; for example, a day after
     * maxDate yields maxDate's calendar. The min check runs first, and a null bound is skipped.
     */
    private fun clampDate(cal: Calendar): Calendar {
        if (minDate != null) {
            val minCal = minDate!!.calendar
            if (cal.before(minCal)) {
                return minCal
            }
        }
        if (maxDate != null) {
            val maxCal = maxDate!!.calendar
            if (cal.after(maxCal)) {
                return maxCal
            }
        }
        return cal
    }

    private fun showDatePicker(model: Calendar) {
        val dateDialog = DatePickerDialog(context, dateSetListener, model[Calendar.YEAR], model[Calendar.MONTH], model[Calendar.DAY_OF_MONTH])
        if (minDate != null) {
            dateDialog.datePicker.minDate = minDate!!.calendar.timeInMillis
        }
        if (maxDate != null) {
            dateDialog.datePicker.maxDate = maxDate!!.calendar.timeInMillis
        }
        dateDialog.setTitle("")
        dateDialog.show()
    }

}
