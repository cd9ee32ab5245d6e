/*
 * Navigation target that opens UmsaetzeFragment for the given account through KontoNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.umsatz.liste

import de.prirovik.ihb.bankingapp.feature.konto.KontoNavigation
import app.transactions.UmsaetzeFragment
import app.konto.display.AccountDisplay

class UmsaetzeNavigation(konto: AccountDisplay) : KontoNavigation(UmsaetzeFragment::class.java, konto)
