/*
 * Navigates to the detail screen of the given account, which KontoNavigation then exposes as
 * konto.
 */
package de.prirovik.ihb.bankingapp.feature.konto.presentation.details

import app.konto.display.AccountDisplay
import de.prirovik.ihb.bankingapp.feature.konto.KontoNavigation
import konto.details.KontoDetailFragment

class KontoDetailNavigation(konto: AccountDisplay) : KontoNavigation(KontoDetailFragment::class.java, konto)
