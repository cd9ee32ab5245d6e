/*
 * Turns a floating-label view into a tappable time field. A click opens a 24-hour TimePickerDialog
 * that starts at the last chosen time. Confirming the dialog stores the time, writes it to the
 * label in German format and notifies the listener. The chosen time is kept only in this object
 * and starts as null.
 */
package app.appointment

import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.widget.TimePicker
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView
import datetime.GermanFormatter
import java.time.LocalTime

class TimePickerField(private val context: Context, private val label: FloatingLabelTriggerView) {

    private var timePickerDialog: TimePickerDialog? = null
    private var selectedTime: LocalTime? = null
    /**
     * Holds at most one listener, and setting a new one replaces the old one. Times chosen before
     * any listener is set update only the label.
     */
    private var changeListener: OnTimeChangedListener? = null

    init {
        label.setOnClickListener { onLabelClick(it) }
    }

    private fun onLabelClick(view: View) {
        openPicker()
    }

    private fun openPicker() {
        val time: LocalTime? = selectedTime

        // When no time has been chosen yet, the dialog opens at 12:00.
        if (time == null) {
            showTimePicker(12, 0)
        } else {
            showTimePicker(time.hour, time.minute)
        }
    }

    private fun showTimePicker(hour: Int, minute: Int) {
        // A new dialog is built on every click, and the field keeps only the latest one.
        timePickerDialog = TimePickerDialog(
            context,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minuteOfHour -> onTimeSet(view, hourOfDay, minuteOfHour) },
            hour,
            minute,
            true
        ).apply {
            show()
        }
    }

    private fun onTimeSet(view: TimePicker, hourOfDay: Int, minuteOfHour: Int) {
        val time: LocalTime = LocalTime.of(hourOfDay, minuteOfHour)
        selectedTime = time
        label.setText(GermanFormatter().formatLocalTime(time))
        // The listener runs after the stored time and the label are updated, so it sees a
        // consistent field. With no listener, the call is skipped.
        changeListener?.onTimeChanged(time)
    }

    fun setOnChangedListener(onChangedListener: OnTimeChangedListener) {
        this.changeListener = onChangedListener
    }

    interface OnTimeChangedListener {

        fun onTimeChanged(time: LocalTime)

    }

}
