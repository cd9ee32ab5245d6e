/*
 * Orders FremdKonto objects through five chained comparators, tried in list order. The first
 * non-zero result decides, so later fields only break ties.
 */
package de.prirovik.ihb.bankingapp.json.comparator

import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonto

/**
 * Vergleicht zwei [FremdKonto] anhand (in dieser Reihenfolge):
 * * Bankverbindung
 * * Art
 * * Währung
 * * Bezeichnung
 * * IBAN
 */
class FremdKontoComparator : Comparator<FremdKonto> {

    /**
     * Ignores case, so IDs differing only in letter case tie and pass on to kontoart.
     */
    private val bankverbindungComparator = Comparator<FremdKonto> { konto, konto1 ->
        konto.bankverbindungId.compareTo(konto1.bankverbindungId, ignoreCase = true)
    }
    private val artComparator = Comparator<FremdKonto> { konto, konto1 ->
        konto.kontoart.compareTo(konto1.kontoart)
    }
    private val waehrungComparator = Comparator<FremdKonto> { konto, konto1 ->
        konto.waehrung.compareTo(konto1.waehrung, ignoreCase = true)
    }
    private val bezeichnungComparator = Comparator<FremdKonto> { konto, konto1 ->
        konto.bezeichnung.compareTo(konto1.bezeichnung, ignoreCase = true)
    }

    // Konten ohne IBAN werden hinter Konten mit IBAN einsortiert
    private val ibanComparator = Comparator<FremdKonto> { konto, konto1 ->
        val lhs = konto.iban
        val rhs = konto1.iban

        when {
            lhs == null && rhs == null -> 0
            lhs != null && rhs == null -> -1
            lhs == null && rhs != null -> 1
            // When both IBANs exist, their values decide ignoring case. For example, "de12" and
            // "DE12" give 0.
            lhs != null && rhs != null -> lhs.value.compareTo(rhs.value, ignoreCase = true)
            else -> 1
        }
    }

    /**
     * The position in this list sets the priority, so reordering changes which field decides
     * first.
     */
    private val comparators = listOf(
        bankverbindungComparator, artComparator, waehrungComparator, bezeichnungComparator, ibanComparator
    )

    /**
     * The sequence is lazy, so comparators after the first non-zero result never run. If all five
     * return 0, the result is 0.
     */
    override fun compare(lhs: FremdKonto, rhs: FremdKonto) =
        comparators
            .asSequence()
            .map { comp -> comp.compare(lhs, rhs) }
            .firstOrNull { value -> value != 0 }
            ?: 0

}
