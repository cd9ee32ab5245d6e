/*
 * Opens the account share screen as a modal for the account identified by the given IBAN.
 */
package de.prirovik.ihb.bankingapp.feature.konto.presentation.share

import accountshare.AccountShareFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import app.finance.Iban

class KontoShareNavigation(val kontoIban: Iban) : ModalFragmentNavigation(AccountShareFragment::class.java)
