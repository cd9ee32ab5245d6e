/*
 * Navigation target for PeldatixGebuehrenFragment. It carries transaction type, IBAN, amount and
 * fee as public read-only properties, all required when the navigation is created.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix.gebuehren

import app.finance.Iban
import app.finance.Money

import peldatix.PeldatixGebuehrenFragment

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.json.GebuehrFuerPeldatix
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix

class PeldatixGebuehrenNavigation(
    val transaktionsArt: TransaktionsArtFuerPeldatix,
    val iban: Iban,
    val betrag: Money,
    val gebuehr: GebuehrFuerPeldatix,
) : FragmentNavigation(PeldatixGebuehrenFragment::class.java)
