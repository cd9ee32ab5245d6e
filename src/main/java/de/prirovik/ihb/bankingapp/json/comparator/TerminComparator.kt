/*
 * Orders Termin entries chronologically by start, earliest first, with no tie-breaker for equal
 * starts.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.Termin
import java.util.Comparator

class TerminComparator : Comparator<Termin> {
    override fun compare(o1: Termin, o2: Termin): Int {
        return o1.start.compareTo(o2.start)
    }
}
