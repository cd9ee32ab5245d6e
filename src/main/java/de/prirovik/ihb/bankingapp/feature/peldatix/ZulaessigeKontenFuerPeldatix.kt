/*
 * Holds the permitted einzahlkonten and auszahlkonten as Konto entries from the configuration.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import de.prirovik.ihb.bankingapp.json.Konto

data class ZulaessigeKontenFuerPeldatix(
    val einzahlkonten: List<Konto>,
    val auszahlkonten: List<Konto>
)
