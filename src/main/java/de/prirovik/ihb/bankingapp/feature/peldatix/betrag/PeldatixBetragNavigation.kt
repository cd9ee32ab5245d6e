/*
 * Navigation target for PeldatixBetragFragment. It carries the transaction type and the list of
 * accounts allowed for it as public read-only properties.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix.betrag

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix

import app.konto.display.AccountDisplay

import peldatix.betrag.PeldatixBetragFragment

class PeldatixBetragNavigation(
    val transaktionsArt: TransaktionsArtFuerPeldatix,
    val zulaessigeKonten: List<AccountDisplay>,
) : FragmentNavigation(PeldatixBetragFragment::class.java)
