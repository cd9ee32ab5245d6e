/*
 * Sorts KukoNachrichtDetails newest first: k2 is compared against k1, so a later erstelldatum on
 * k1 gives a negative result and leads.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails
import java.util.Comparator

class NachrichtenComparator : Comparator<KukoNachrichtDetails> {
    override fun compare(k1: KukoNachrichtDetails, k2: KukoNachrichtDetails): Int {
        return k2.erstelldatum.compareTo(k1.erstelldatum)
    }
}
