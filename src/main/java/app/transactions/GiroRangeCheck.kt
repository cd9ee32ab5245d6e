package app.transactions

import app.date.CalendarDate
import de.prirovik.ihb.bankingapp.json.Konto

object GiroRangeCheck {
    // True for a Girokonto whose end date lies at least 90 days before the start date
    @JvmStatic
    fun isGiroRangeCapped(
        startDate: CalendarDate,
        endDate: CalendarDate,
        kontoTyp: Konto.Typ?
    ): Boolean {
        // Example: endDate Jan 1 plus 90 days is Apr 1, so this holds only when startDate is Apr 1
        // or later.
        val requestToNow = endDate.plusDays(90).compareTo(startDate) <= 0
        return kontoTyp == Konto.Typ.GiroKonto && requestToNow
    }
}
