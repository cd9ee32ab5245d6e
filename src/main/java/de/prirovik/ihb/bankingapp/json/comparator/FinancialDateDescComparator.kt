/*
 * Sorts GetFinancialDate implementers newest first: the operands are swapped relative to
 * FinancialDateAscComparator, which reverses ModernDate's natural order.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.interfaces.GetFinancialDate
import java.util.Comparator

class FinancialDateDescComparator : Comparator<GetFinancialDate> {
    override fun compare(lhs: GetFinancialDate, rhs: GetFinancialDate): Int {
        return rhs.financialDate.compareTo(lhs.financialDate)
    }
}
