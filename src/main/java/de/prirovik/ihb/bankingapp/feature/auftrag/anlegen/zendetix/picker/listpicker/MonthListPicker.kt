/*
 * Shows a selectable list of months in a ListView whose items and selected index live in a
 * MonthYearAdapter. A PeriodRangeProvider supplies the month range, and MonthNames turns it into
 * list items and maps between list index and month. Every rebuild through applyFactory resets the
 * selection to the first item. A tap updates the selection and passes the old and new indexes to
 * the listener.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.picker.listpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import app.period.MonthPicker
import app.period.PeriodRangeProvider
import app.ui.datepicker.MonthNames
import app.ui.datepicker.SortedMonthSequence
import monthyearpicker.MonthYearAdapter

class MonthListPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ListView(context, attrs), MonthPicker {

    private val listAdapter: MonthYearAdapter = MonthYearAdapter(context)
    /**
     * Kept so that setFullYear can rebuild the same range. It is assigned in the init block before
     * any public method can run.
     */
    private lateinit var factory: PeriodRangeProvider
    private lateinit var formatter: MonthNames
    private var fullYear: Boolean = true
    private var onChangedListener: MonthPicker.MonthChangeListener? = null

    /**
     * This block must stay below the fields it reads: applyFactory uses fullYear and listAdapter,
     * and Kotlin initializes them in declaration order.
     */
    init {
        initialize()
        applyFactory(SortedMonthSequence())
    }

    /**
     * Holds a list index, not a month. Setting it also scrolls the list to that position.
     */
    var value: Int
        get() = listAdapter.getSelectedPosition()
        set(value) {
            smoothScrollToPosition(value)
            listAdapter.setSelectedPosition(value)
        }

    private fun initialize() {
        setAdapter(listAdapter)
        dividerHeight = 0
        value = 0

        setOnItemClickListener { _, _, position, _ ->
            val oldValue = value
            value = position
            onChangedListener?.onValueChanged(oldValue, position)
        }
    }

    override fun setPeriod(ausfuehrungsPeriode: Ausfuehrungsperiode) {
        setPeriodAndMonth(ausfuehrungsPeriode, 0)
    }

    override fun setFullYear(fullYear: Boolean) {
        this.fullYear = fullYear
        // The month is read before the rebuild resets the index and is restored afterwards. If the
        // month falls outside the new range, setMonth leaves the first item selected.
        val month = getMonth()
        applyFactory(this.factory)
        setMonth(month)
    }

    override fun setPeriodAndMonth(ausfuehrungsPeriode: Ausfuehrungsperiode, ausfuehrungsMonth: Int) {
        // The month goes into SortedMonthSequence, not into the selection, which applyFactory
        // leaves at index 0.
        applyFactory(SortedMonthSequence(ausfuehrungsPeriode, ausfuehrungsMonth))
    }

    private fun applyFactory(factory: PeriodRangeProvider) {
        this.factory = factory
        this.formatter = MonthNames(factory.getMonthRange(fullYear))

        // Re-attach the adapter so the list picks up a changed item count
        if (listAdapter.count != formatter.size) {
            setAdapter(null)
            listAdapter.setFormatter(formatter)
            setAdapter(listAdapter)
        } else {
            listAdapter.setFormatter(formatter)
        }

        value = 0
    }

    override fun setMonth(month: Int) {
        val index = formatter.indexOf(month)
        // A month outside the range is ignored, and the selection stays as it was.
        if (index != -1) {
            value = index
        }
    }

    override fun getMonth(): Int {
        return formatter.valueAt(value)
    }

    override fun reset() {
        value = 0
    }

    override fun setOnChangedListener(onValueChangeListener: MonthPicker.MonthChangeListener) {
        this.onChangedListener = onValueChangeListener
    }
}
