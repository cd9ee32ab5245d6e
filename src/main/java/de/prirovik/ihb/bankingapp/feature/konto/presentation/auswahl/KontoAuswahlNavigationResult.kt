/*
 * Result of an account selection, holding the single account that was picked.
 */
package de.prirovik.ihb.bankingapp.feature.konto.presentation.auswahl

import app.konto.display.AccountDisplay
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult

data class KontoAuswahlNavigationResult(val konto: AccountDisplay) : NavigationResult()
