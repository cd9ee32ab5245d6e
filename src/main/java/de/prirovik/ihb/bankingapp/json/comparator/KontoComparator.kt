/*
 * Orders Konto entries by typ, then by bezeichnung ignoring case, then by kontonummer.accNumber,
 * consulting each later key only when every earlier one ties.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.Konto
import java.util.Comparator

class KontoComparator : Comparator<Konto> {
    private val typComparator = Comparator<Konto> { lhs, rhs ->
        lhs.typ.compareTo(rhs.typ)
    }

    /**
     * With ignoreCase, "giro" and "Giro" compare equal, so the tie passes to the account number.
     */
    private val bezeichnungComparator = Comparator<Konto> { lhs, rhs ->
        lhs.bezeichnung.compareTo(rhs.bezeichnung, ignoreCase = true)
    }

    private val kontonummerComparator = Comparator<Konto> { lhs, rhs ->
        lhs.kontonummer.accNumber.compareTo(rhs.kontonummer.accNumber)
    }

    /**
     * List order sets key priority, so reordering it changes the resulting sort.
     */
    private val comparators = listOf(
        typComparator,
        bezeichnungComparator,
        kontonummerComparator
    )

    override fun compare(lhs: Konto, rhs: Konto): Int {
        for (comparator in comparators) {
            val result = comparator.compare(lhs, rhs)
            if (result != 0) {
                return result
            }
        }

        // Reached only when all three keys tie, for example the same typ, "Giro" versus "giro" and
        // the same accNumber.
        return 0
    }
}
