package app.ui.datepicker

import app.period.PeriodRangeProvider
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import java.util.Arrays

/**
 * A sequence of months tied to an execution period and month
 * just like [MonthSequence], but all returned month values are sorted.
 */
class SortedMonthSequence(
	ausfuehrungsPeriode: Ausfuehrungsperiode = PeriodRangeProvider.getDefaultPeriod(),
	ausfuehrungsMonth: Int = 0)
	: MonthSequence(ausfuehrungsPeriode, ausfuehrungsMonth) {
	
	/**
	 * Sorting follows the base computation, so a wrapped sequence like 10, 1, 4, 7 becomes 1, 4,
	 * 7, 10.
	 */
	override fun computeMonths(minMonth: Int): IntArray = super.computeMonths(minMonth)
			.also { Arrays.sort(it) }
}
