/*
 * Hosts a month list picker and a year list picker with their labels, all inflated from one
 * layout, and leaves every behavior to MonthYearPickerController. Each PeriodDatePicker call is
 * forwarded to the controller unchanged: refresh, setting a month and year or an execution period,
 * and reading the month or year. setOnChangedListener adapts the controller's date callback to
 * this view's OnChangedListener.
 */
package monthyearpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.date.BaseDate
import app.ui.datepicker.MonthYearPickerController
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.picker.listpicker.MonthListPicker
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.picker.listpicker.YearListPicker
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import de.prirovik.ihb.mobile.app.R
import app.period.PeriodDatePicker

class MonthYearPickerView constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), PeriodDatePicker {

    private val presenter: MonthYearPickerController

    init {
        // Inflating with this view as root attaches the layout's views here, so the lookups below
        // search its children.
        val root = inflate(context, R.layout.view_monthyear_listpicker, this)
        val monthTextView = root.findViewById<TextView>(R.id.month)
        val yearTextView = root.findViewById<TextView>(R.id.year)
        val monthPicker = root.findViewById<MonthListPicker>(R.id.month_picker)
        val yearPicker = root.findViewById<YearListPicker>(R.id.year_picker)
        // The controller is built once and keeps the four views; every later call goes through it.
        presenter = MonthYearPickerController(monthTextView, yearTextView, monthPicker, yearPicker)
    }

    override fun refresh() {
        presenter.reset()
    }

    override fun setMonthYear(month: Int, year: Int) {
        presenter.setDate(month, year)
    }

    override fun setPeriodDate(ausfuehrungsPeriode: Ausfuehrungsperiode?, ausfuehrungsDatum: BaseDate?) {
        presenter.setPeriod(ausfuehrungsPeriode, ausfuehrungsDatum)
    }

    override val month: Int
        get() = presenter.month

    override val year: Int
        get() = presenter.year

    fun setOnChangedListener(onChangedListener: OnChangedListener) {
        // Each call registers a new adapter that passes month and year through in the same order.
        presenter.setOnChangedListener(object : MonthYearPickerController.OnDateChangedListener {
            override fun onDateChanged(month: Int, year: Int) {
                onChangedListener.onChanged(month, year)
            }
        })
    }

    interface OnChangedListener {
        fun onChanged(monat: Int, jahr: Int)
    }

}
