/*
 * Orders BeraterKompakt values ascending by kompletterName, using that property's own compareTo
 * with no tie-breaker.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import java.util.Comparator

class BeraterComparator : Comparator<BeraterKompakt> {
    override fun compare(o1: BeraterKompakt, o2: BeraterKompakt): Int {
        return o1.kompletterName.compareTo(o2.kompletterName)
    }
}
