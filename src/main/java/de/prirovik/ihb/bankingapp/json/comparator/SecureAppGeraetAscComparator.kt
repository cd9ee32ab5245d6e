/*
 * Sorts SecureAppGeraet entries ascending by name ignoring case, so "tablet" and "Tablet" compare
 * equal and keep input order under a stable sort.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.SecureAppGeraet
import java.util.Comparator

class SecureAppGeraetAscComparator : Comparator<SecureAppGeraet> {
    override fun compare(lhs: SecureAppGeraet, rhs: SecureAppGeraet): Int {
        return lhs.name.compareTo(rhs.name, ignoreCase = true)
    }
}
