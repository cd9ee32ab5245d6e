/*
 * Account-bound navigation that opens DauerauftraegeFragment for a given, non-null AccountDisplay
 * through KontoNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.liste.zendetix

import app.konto.display.AccountDisplay
import app.garrania.DauerauftraegeFragment
import de.prirovik.ihb.bankingapp.feature.konto.KontoNavigation

class DauerauftraegeNavigation(konto: AccountDisplay) :
    KontoNavigation(DauerauftraegeFragment::class.java, konto)
