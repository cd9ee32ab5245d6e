/*
 * Describes a month selector driven by an Ausfuehrungsperiode, with a listener for value changes
 * and a full-year switch.
 */
package app.period

import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode

interface MonthPicker {
    fun setOnChangedListener(onValueChangeListener: MonthChangeListener)
    fun setPeriodAndMonth(ausfuehrungsPeriode: Ausfuehrungsperiode, ausfuehrungsMonth: Int)
    fun setPeriod(ausfuehrungsPeriode: Ausfuehrungsperiode)
    fun setMonth(month: Int)
    fun getMonth(): Int
    fun reset()
    fun setFullYear(fullYear: Boolean)

    /**
     * Receives the previous and the new month value on each change.
     */
    interface MonthChangeListener {
        fun onValueChanged(oldVal: Int, newVal: Int)
    }
}
