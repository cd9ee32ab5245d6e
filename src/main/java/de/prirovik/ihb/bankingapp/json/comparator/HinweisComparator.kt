/*
 * Orders notices on two levels: the security flag first, then the title among notices with the
 * same flag.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import app.hinweis.HinweisRegistry.Hinweis
import java.util.Comparator

/**
 * Security notices first, then by title, so the shown order does not depend on the order received.
 */
class HinweisComparator : Comparator<Hinweis> {
    override fun compare(lhs: Hinweis, rhs: Hinweis): Int {
        if (lhs.isSicherheitsHinweis != rhs.isSicherheitsHinweis) {
            // A security notice titled "Z" sorts before a plain notice titled "A".
            return if (lhs.isSicherheitsHinweis) -1 else 1
        }
        return lhs.title.compareTo(rhs.title)
    }
}
