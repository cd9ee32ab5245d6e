/*
 * Sorts GetEmpfaenger implementers descending by the case-sensitive empfaenger string, reversing
 * EmpfaengerAscComparator.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.interfaces.GetEmpfaenger
import java.util.Comparator

class EmpfaengerDescComparator : Comparator<GetEmpfaenger> {
    override fun compare(lhs: GetEmpfaenger, rhs: GetEmpfaenger): Int {
        // Swapping the operands reverses the ascending order.
        return rhs.empfaenger.compareTo(lhs.empfaenger)
    }
}
