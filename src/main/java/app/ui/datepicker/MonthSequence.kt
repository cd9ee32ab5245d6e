package app.ui.datepicker

import app.period.PeriodRangeProvider
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode

/**
 * Allows iterating months in an [Ausfuehrungsperiode].
 *
 * Starting at [ausfuehrungsMonth], the months follow each other in steps of
 * the period's interval.
 */
open class MonthSequence(
	private val ausfuehrungsPeriode: Ausfuehrungsperiode = PeriodRangeProvider.getDefaultPeriod(),
	private val ausfuehrungsMonth: Int = 0)
	: PeriodRangeProvider {

	open fun computeMonths(minMonth: Int): IntArray {
		val interval = ausfuehrungsPeriode.interval
		// With a quarterly interval 3 and minMonth 7, count is 4 - 2 = 2; minMonth 0 gives all 4.
		val count = 12 / interval - minMonth / interval
		return IntArray(count) {
			(ausfuehrungsMonth + it * interval) % 12 // wrap around at the end of the year
		}
	}

	/**
	 * When not full year, only months from the execution month onward are counted.
	 */
	override fun getMonthRange(fullYear: Boolean) = computeMonths(minMonth = if (fullYear) 0 else ausfuehrungsMonth)
}
