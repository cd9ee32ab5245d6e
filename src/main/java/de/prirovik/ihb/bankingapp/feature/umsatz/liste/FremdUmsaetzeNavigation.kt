/*
 * Declares the navigation target for FremdUmsaetzeFragment, carrying the account id, an optional
 * balance and the currency.
 */
package de.prirovik.ihb.bankingapp.feature.umsatz.liste

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.common.money.Amount

data class FremdUmsaetzeNavigation(val kontoId: String, val kontoSaldo: Amount?, val kontoWaehrung: String)
    : FragmentNavigation(FremdUmsaetzeFragment::class.java)
