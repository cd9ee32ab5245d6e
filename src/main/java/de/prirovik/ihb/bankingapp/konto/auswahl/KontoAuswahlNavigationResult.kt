/*
 * Navigation result data class that holds exactly one Konto2, so two results are equal when their
 * accounts are equal.
 */
package de.prirovik.ihb.bankingapp.konto.auswahl

import de.prirovik.ihb.bankingapp.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.konto.model.Konto2

data class KontoAuswahlNavigationResult(
    val konto: Konto2,
): NavigationResult()
