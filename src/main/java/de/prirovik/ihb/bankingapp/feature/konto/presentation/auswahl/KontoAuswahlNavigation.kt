/*
 * Modal navigation to the account selection screen, carrying the accounts to choose from, a title
 * and an optional description. Being a data class, instances with equal fields are equal.
 */
package de.prirovik.ihb.bankingapp.feature.konto.presentation.auswahl

import app.konto.display.AccountDisplay
import app.accountselection.AccountSelectionFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

data class KontoAuswahlNavigation(
        val konten: List<AccountDisplay>,
        val title: String,
        val description: String?
) : ModalFragmentNavigation(AccountSelectionFragment::class.java)
