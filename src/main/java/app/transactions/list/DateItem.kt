/*
 * Date header row for the transaction list that labels its date relative to the current day.
 * Today, yesterday and tomorrow get fixed strings, and every other date gets a full date from one
 * shared GermanFormatter.
 */
package app.transactions.list

import android.content.Context
import app.date.ModernDate
import datetime.GermanFormatter
import de.prirovik.ihb.mobile.app.R

/** A header item displaying a date in the Umsatzliste. */
class DateItem(private val financialDate: ModernDate) : ListItem(TYPE_DATE) {

    fun getDateLabel(context: Context): String {
        val today = ModernDate.today()
        // Example: a date two days back compares below today but is not today.minusDays(1), so it
        // gets the full date. Any compareTo result other than -1, 0 or 1 also falls to the full
        // date.
        return when (financialDate.compareTo(today)) {
            -1 -> if (financialDate == today.minusDays(1)) context.getString(R.string.umsaetze_buchungsdatum_gestern) else formatter.formatFullDate(financialDate.toLocalDate())
            0 -> context.getString(R.string.umsaetze_buchungsdatum_heute)
            1 -> if (financialDate == today.plusDays(1)) context.getString(R.string.umsaetze_buchungsdatum_morgen) else formatter.formatFullDate(financialDate.toLocalDate())
            else -> formatter.formatFullDate(financialDate.toLocalDate())
        }
    }

    fun getFinancialDate() = financialDate

    companion object {
        private val formatter = GermanFormatter()
    }
}
