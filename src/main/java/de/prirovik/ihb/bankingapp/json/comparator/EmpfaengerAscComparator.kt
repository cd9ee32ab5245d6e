/*
 * Sorts GetEmpfaenger implementers ascending by the empfaenger string; String.compareTo is
 * case-sensitive, so "Zahn" sorts before "adler".
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.interfaces.GetEmpfaenger
import java.util.Comparator

class EmpfaengerAscComparator : Comparator<GetEmpfaenger> {
    override fun compare(lhs: GetEmpfaenger, rhs: GetEmpfaenger): Int {
        return lhs.empfaenger.compareTo(rhs.empfaenger)
    }
}
