/*
 * Describes a picker that turns a period and a date into month and year values and exposes its
 * root view for layout.
 */
package app.period

import android.view.View
import app.date.BaseDate
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode

interface PeriodDatePicker {
    fun setPeriodDate(ausfuehrungsPeriode: Ausfuehrungsperiode?, ausfuehrungsDatum: BaseDate?)
    fun setMonthYear(month: Int, year: Int)
    val month: Int
    val year: Int
    fun refresh()
    fun getRootView(): View
}
