package app.ui.datepicker

import app.period.SizedNumberFormatter
import datetime.GermanTime
import java.util.Calendar

/**
 * A year sequencer supporting displaying the next 100 years (based on a start year).
 *
 * Values are offsets from the start year.
 */
class YearSequence(ausfuehrungsYear: Int = GermanTime.currentCalendar()[Calendar.YEAR]) : SizedNumberFormatter {
	/**
	 * Offsets 0 to 99 cover the start year and the 99 after it.
	 */
	override val size = 100 // years
	private val calendar = GermanTime.currentCalendar().apply {
		set(Calendar.YEAR, ausfuehrungsYear)
	}

	/**
	 * Negative for years before the start year.
	 */
	fun toIndex(year: Int) = year - calendar[Calendar.YEAR]
	fun toYear(value: Int) = calendar[Calendar.YEAR] + value

	override fun format(value: Int): String = toYear(value).toString()
}
