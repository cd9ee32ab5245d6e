/*
 * Navigates to the tabbed account screen for the given account, passed on through KontoNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.konto.presentation.liste

import app.konto.display.AccountDisplay
import de.prirovik.ihb.bankingapp.feature.konto.KontoNavigation
import app.konto.tabs.KontoTabsFragment

class KontoListenNavigation(konto: AccountDisplay) : KontoNavigation(KontoTabsFragment::class.java, konto)
