/*
 * Number-picker wheel that shows month labels from a MonthNames list built by a
 * PeriodRangeProvider and maps each wheel index to a month through that list. setFactory rebuilds
 * the list and range and moves the selection back to index 0. setFullYear, setPeriod and
 * setPeriodAndMonth all go through setFactory, and only setFullYear restores the previous month
 * afterwards.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.picker.numberpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import app.ui.datepicker.MonthNames
import app.ui.datepicker.MonthSequence
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import app.period.MonthPicker
import app.period.PeriodRangeProvider

class MonthNumberPicker @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : NumberPicker(context, attributeSet), MonthPicker {

    private var fullYear = true

    private lateinit var factory: PeriodRangeProvider
    private lateinit var formatter: MonthNames

    init {
        configureWheel()
        setFactory(MonthSequence())
    }

    private fun configureWheel() {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // Scrolling past the last month wraps to the first, unlike the year picker.
        wrapSelectorWheel = true
    }

    private fun resetRange() {
        value = 0
        minValue = 0
        maxValue = 0
    }

    private fun setFactory(factory: PeriodRangeProvider) {
        this.factory = factory

        this.formatter = MonthNames(this.factory.getMonthRange(fullYear))

        // Clears value and range first, so no index from the old list carries into the new one.
        resetRange()

        setFormatter(formatter)
        maxValue = formatter.size - 1
        minValue = 0

        value = 0
    }

    override fun setFullYear(fullYear: Boolean) {
        this.fullYear = fullYear
        // Read before rebuilding, because setFactory moves the wheel back to index 0.
        val month = getMonth()
        setFactory(factory)

        setMonth(month)
    }

    override fun setMonth(month: Int) {
        val index = formatter.indexOf(month)
        // A month missing from the new list leaves the wheel at index 0.
        if (index != -1) {
            value = index
        }
    }

    override fun reset() {
        value = 0
    }

    override fun setPeriod(ausfuehrungsPeriode: Ausfuehrungsperiode) {
        // Passes month 0 to MonthSequence together with the period.
        setPeriodAndMonth(ausfuehrungsPeriode, 0)
    }

    override fun setPeriodAndMonth(ausfuehrungsPeriode: Ausfuehrungsperiode, ausfuehrungsMonth: Int) {
        setFactory(MonthSequence(ausfuehrungsPeriode, ausfuehrungsMonth))
    }

    override fun getMonth(): Int {
        // Looks up the month the list holds at the current wheel index.
        return formatter.valueAt(value)
    }

    override fun setOnChangedListener(onValueChangeListener: MonthPicker.MonthChangeListener) {
        setOnValueChangedListener { _, oldVal, newVal ->
            onValueChangeListener?.onValueChanged(oldVal, newVal)
        }
    }
}
