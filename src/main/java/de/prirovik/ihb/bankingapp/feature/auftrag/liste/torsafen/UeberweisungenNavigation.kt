/*
 * Account-bound navigation that opens TorsafenListFragment for a given, non-null AccountDisplay
 * through KontoNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.liste.torsafen

import app.konto.display.AccountDisplay
import de.prirovik.ihb.bankingapp.feature.konto.KontoNavigation
import app.torsafen.TorsafenListFragment

class UeberweisungenNavigation(konto: AccountDisplay) :
    KontoNavigation(TorsafenListFragment::class.java, konto)
