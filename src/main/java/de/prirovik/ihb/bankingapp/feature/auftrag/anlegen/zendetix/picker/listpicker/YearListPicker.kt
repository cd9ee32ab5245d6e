/*
 * Shows a selectable list of years in a ListView backed by a MonthYearAdapter, which holds the
 * items and the selected index. A YearSequence maps between list index and year. applyFormatter
 * installs one and resets the selection to the first item. A tap updates the selection and reports
 * the old and new indexes to the listener.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.picker.listpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import app.period.YearPicker
import app.ui.datepicker.YearSequence
import monthyearpicker.MonthYearAdapter

class YearListPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ListView(context, attrs), YearPicker {

    private val listAdapter: MonthYearAdapter = MonthYearAdapter(context)
    private lateinit var formatter: YearSequence
    private var onChangedListener: YearPicker.YearChangeListener? = null

    /**
     * applyFormatter reads listAdapter, so this block must come after that field's declaration.
     */
    init {
        initialize()
        applyFormatter(YearSequence())
    }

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

    override fun refresh() {
        value = 0
    }

    /**
     * Rebuilds the list from a YearSequence built with this year. The selection returns to index
     * 0, not to that year.
     */
    override fun setYearValue(ausfuehrungsYear: Int) {
        applyFormatter(YearSequence(ausfuehrungsYear))
    }

    private fun applyFormatter(formatter: YearSequence) {
        this.formatter = formatter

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

    override val year: Int get() {
        return formatter.toYear(value)
    }

    override fun setYear(ausfuehrungsYear: Int) {
        // Selects the index that toIndex computes for the year, without rebuilding the list.
        value = formatter.toIndex(ausfuehrungsYear)
    }

    override fun setOnChangedListener(onValueChangeListener: YearPicker.YearChangeListener) {
        this.onChangedListener = onValueChangeListener
    }
}
