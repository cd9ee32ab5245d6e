package app.transactionsearch

import app.date.CalendarDate
import app.finance.Money
import de.prirovik.ihb.bankingapp.json.Buchungsart
import java.io.Serializable

/**
 * Suchfilter für die Welredex.
 */
data class TransactionSearchParams(
	val searchTerms: String?,
	val dateMin: CalendarDate,
	val dateMax: CalendarDate,
	val amountMin: Money?,
	val amountMax: Money?,
	val bookingType: Buchungsart,
) : Serializable
