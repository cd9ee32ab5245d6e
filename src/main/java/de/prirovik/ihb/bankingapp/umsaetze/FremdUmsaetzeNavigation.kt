/*
 * Navigation target that opens FremdUmsaetzeFragment and carries an account id, an optional
 * balance and a currency.
 */
package de.prirovik.ihb.bankingapp.umsaetze

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.model.Betrag

data class FremdUmsaetzeNavigation(
    val kontoId: String,
    val kontoSaldo: Betrag?,
    val kontoWaehrung: String
) : FragmentNavigation(FremdUmsaetzeFragment::class.java)
