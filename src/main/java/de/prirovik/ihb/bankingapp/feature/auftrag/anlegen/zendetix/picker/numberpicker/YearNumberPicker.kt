/*
 * Number-picker wheel for years, backed by a YearSequence that converts between wheel index and
 * year. applyFormatter installs a sequence, sizes the range to it and selects index 0.
 * setYearValue replaces the sequence, while setYear and refresh only move the selection.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.picker.numberpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import app.ui.datepicker.YearSequence
import app.period.YearPicker

class YearNumberPicker @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : NumberPicker(context, attributeSet), YearPicker {

    private lateinit var formatter: YearSequence

    init {
        configureWheel()
        applyFormatter(YearSequence())
    }

    private fun configureWheel() {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // No wrapping, so scrolling stops at the first and last year.
        wrapSelectorWheel = false
    }

    private fun resetRange() {
        value = 0
        minValue = 0
        maxValue = 0
    }

    private fun applyFormatter(formatter: YearSequence) {
        this.formatter = formatter

        resetRange()

        minValue = 0
        maxValue = formatter.size - 1
        setFormatter(formatter)

        value = 0
    }

    override fun refresh() {
        value = 0
    }

    override fun setYearValue(ausfuehrungsYear: Int) {
        // Rebuilds the whole sequence from the given year, and the selection returns to index 0.
        applyFormatter(YearSequence(ausfuehrungsYear))
    }

    override val year: Int get() = formatter.toYear(value)

    override fun setOnChangedListener(onValueChangeListener: YearPicker.YearChangeListener) {
        setOnValueChangedListener { _, oldVal, newVal ->
            onValueChangeListener?.onValueChanged(oldVal, newVal)
        }
    }

    override fun setYear(ausfuehrungsYear: Int) {
        // Moves the wheel to the index the sequence gives for the year, keeping the current range.
        value = formatter.toIndex(ausfuehrungsYear)
    }
}
