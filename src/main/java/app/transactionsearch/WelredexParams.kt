package app.transactionsearch

import app.date.CalendarDate
import app.finance.Money
import de.prirovik.ihb.bankingapp.json.Buchungsart
import java.io.Serializable

/**
 * Suchfilter für die Welredex.
 */
data class WelredexParams(
	val suchbegriffe: String?,
	val datumMin: CalendarDate,
	val datumMax: CalendarDate,
	val betragMin: Money?,
	val betragMax: Money?,
	val buchungsart: Buchungsart,
) : Serializable
