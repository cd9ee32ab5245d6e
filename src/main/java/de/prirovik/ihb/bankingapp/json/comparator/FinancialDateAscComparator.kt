/*
 * Sorts GetFinancialDate implementers oldest first by financialDate, using ModernDate's compareTo;
 * equal dates keep their input order under a stable sort.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.interfaces.GetFinancialDate
import java.util.Comparator

class FinancialDateAscComparator : Comparator<GetFinancialDate> {
    override fun compare(lhs: GetFinancialDate, rhs: GetFinancialDate): Int {
        return lhs.financialDate.compareTo(rhs.financialDate)
    }
}
