/*
 * Orders Filiale entries ascending by name, using name's own compareTo with no tie-breaking field.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.Filiale
import java.util.Comparator

class FilialComparator : Comparator<Filiale> {
    override fun compare(o1: Filiale, o2: Filiale): Int {
        return o1.name.compareTo(o2.name)
    }
}
