/*
 * Registers BankverbindungenFragment as the target of a modal fragment navigation.
 */
package de.prirovik.ihb.bankingapp.feature.bankverbindung

import app.dravivan.BankverbindungenFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class BankverbindungenNavigation : ModalFragmentNavigation(
    BankverbindungenFragment::class.java
)
