/*
 * Opens the account editing screen as a modal without passing any arguments along.
 */
package de.prirovik.ihb.bankingapp.feature.konto.presentation.bearbeiten

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import app.accounts.editor.KontenEditFragment

class KontenBearbeitenNavigation : ModalFragmentNavigation(KontenEditFragment::class.java)
