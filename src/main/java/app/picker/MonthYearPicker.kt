/*
 * Turns a floating label into a month/year field. Clicking the label, while enabled, opens a
 * dialog that is positioned at the current selection, or refreshed when there is none. OK stores
 * the picker's month and year, writes them as German text into the label and notifies the
 * listener; Cancel only closes the dialog. Selection keeps months zero-based and converts them to
 * and from one-based ModernDate months.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.date.BaseDate
import app.date.ModernDate
import app.period.PeriodDatePicker
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import de.prirovik.ihb.mobile.app.R
import datetime.GermanTime
import monthyearpicker.MonthYearPickerView
import java.text.DateFormatSymbols

class MonthYearPicker(
    private val context: Context,
    private val label: FloatingLabelTriggerView,
    private val picker: PeriodDatePicker = MonthYearPickerView(context)
) {
    private var listener: SelectionListener? = null

    private var selection: Selection? = null
    private var enabled: Boolean = true

    /**
     * The dialog is built once per field and reused by every show().
     */
    private val dialog: Dialog = AlertDialog.Builder(context)
            .setView(picker.getRootView())
            .setPositiveButton(R.string.generic_ok) { di, _ -> onPositiveClick(di) }
            .setNegativeButton(R.string.generic_cancel) { di, _ -> onNegativeClick(di) }
            .create()

    interface SelectionListener {

        fun onSelectionMade()

        fun onSelectionCleared()
    }

    init {
        // The dialog gets 89% of the screen width, e.g. 1080 px gives 961 px; the step is skipped
        // when the dialog has no window.
        dialog.window?.attributes?.width = (DeviceUtils.getScreenBounds(context).width() * 0.89).toInt()
        label.setOnClickListener { v -> onLabelClick(v) }
        // No listener can be set yet, so this first clear only empties the label.
        setSelection(null)
    }

    private fun onPositiveClick(di: DialogInterface) {
        di.dismiss()
        setSelection(Selection(picker.month, picker.year))
    }

    private fun onNegativeClick(di: DialogInterface) {
        di.dismiss()
    }

    private fun onLabelClick(@Suppress("UNUSED_PARAMETER") v: View) {
        if (enabled) {
            show()
        }
    }

    /**
     * Every call notifies the listener, including a clear when nothing was selected.
     */
    private fun setSelection(selection: Selection?) {
        this.selection = selection

        if (selection != null) {
            this.label.setText(selection.displayText)
            listener?.onSelectionMade()
        } else {
            this.label.setText("")
            listener?.onSelectionCleared()
        }
    }

    /**
     * A null date clears the field the same way a cleared selection does.
     */
    fun setDate(isoDate: ModernDate?) {
        if (isoDate != null) {
            setSelection(Selection(isoDate))
        } else {
            setSelection(null)
        }
    }

    fun show() {
        // Without a selection the picker is refreshed instead, so it shows no stale month.
        selection?.let { selection ->
            picker.setMonthYear(selection.month, selection.year)
        } ?: picker.refresh()

        dialog.setTitle("")
        dialog.show()
    }

    private class Selection(val month: Int, val year: Int) {

        /**
         * ModernDate months are one-based, so March (3) is stored as 2.
         */
        constructor(isoDate: ModernDate) : this(isoDate.month - 1, isoDate.year)

        /**
         * Index into the German month names, which are zero-based, so month 2 shows as März.
         */
        private val monthName: String
            get() = DateFormatSymbols(GermanTime.germanLocale()).months[month]

        private val yearText: String
            get() = year.toString()

        val displayText: String
            get() = monthName + " " + yearText

        /**
         * Adds one back to the month; the day is passed through as given, without checking it.
         */
        fun dateForDay(day: Int): ModernDate {
            return ModernDate(year, month + 1, day)
        }

        /**
         * Equality and hashing depend only on month and year.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Selection) return false

            if (month != other.month) return false
            if (year != other.year) return false

            return true
        }

        override fun hashCode(): Int {
            var result = month
            result = 31 * result + year
            return result
        }

        override fun toString(): String {
            return "Selection(month=$month, year=$year)"
        }
    }

    /**
     * Returns null until a month is selected.
     */
    fun getDateForDay(day: Int): BaseDate? = selection?.dateForDay(day)

    /**
     * After the picker gets the new period, the old selection is cleared and the listener receives
     * onSelectionCleared.
     */
    fun applyPeriod(ausfuehrungsPeriode: Ausfuehrungsperiode?, ausfuehrungsDatum: BaseDate?) {
        picker.setPeriodDate(ausfuehrungsPeriode, ausfuehrungsDatum)
        setSelection(null)
    }

    fun getLabel(): FloatingLabelTriggerView {
        return label
    }

    /**
     * Only blocks opening the dialog by label click; a direct show() still works.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }
}
