/*
 * Describes a year selector with a refresh call and a listener that gets the old and the new year
 * on each change.
 */
package app.period

interface YearPicker {
    fun setOnChangedListener(onValueChangeListener: YearChangeListener)
    fun setYear(ausfuehrungsYear: Int)
    fun setYearValue(ausfuehrungsYear: Int)
    val year: Int
    fun refresh()

    interface YearChangeListener {
        fun onValueChanged(oldVal: Int, newVal: Int)
    }
}
