package app.ui.datepicker

import app.period.SizedNumberFormatter
import datetime.GermanTime
import java.text.DateFormatSymbols

/**
 * Formats month (as 0 based [Int.value]s) using full month names.
 */
class MonthNames(private val items: IntArray) : SizedNumberFormatter {
	companion object {
		/**
		 * German month names, indexed 0 for January to 11 for December.
		 */
		private val monthNames = DateFormatSymbols(GermanTime.germanLocale()).months
	}

	/**
	 * Gets the index of a month in the values list.
	 */
	fun indexOf(month: Int) = items.indexOfFirst { it == month }

	/**
	 * Linearly maps a value (from 0 to 3 for quarterly months) to the real
	 * value (0, 3, 6 or 9).
	 */
	fun valueAt(value: Int) = items[value]

	/**
	 * Returns the month name.
	 */
	override fun format(value: Int) = monthNames[valueAt(value)]

	override val size: Int
		get() = items.size
}
