/*
 * Orders Umsatz entries newest first by wrapping each one as a GetFinancialDate whose date is its
 * order date, so FinancialDateDescComparator can compare them. Each comparison builds two new
 * wrappers, and nothing is cached between calls.
 */
package app.transactions

import app.date.ModernDate
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.bankingapp.json.comparator.FinancialDateDescComparator
import de.prirovik.ihb.bankingapp.json.interfaces.GetFinancialDate
import java.util.Comparator

/**
 * Sorts transactions descending by their order date.
 */
class UmsatzDateComparator : Comparator<Umsatz> {
    private val dateComparator = FinancialDateDescComparator()

    private fun asFinancialDate(umsatz: Umsatz): FinancialDateWrapper {
        return FinancialDateWrapper(umsatz)
    }

    override fun compare(lhs: Umsatz, rhs: Umsatz): Int {
        return dateComparator.compare(asFinancialDate(lhs), asFinancialDate(rhs))
    }

    private class FinancialDateWrapper(umsatz: Umsatz) : GetFinancialDate {
        private val umsatz: Umsatz

        init {
            this.umsatz = umsatz
        }

        /**
         * The order date stands in for the financial date.
         */
        override val financialDate: ModernDate
            get() = umsatz.umsatzOrderDate
    }
}
