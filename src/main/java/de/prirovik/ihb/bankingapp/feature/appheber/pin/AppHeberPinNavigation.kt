package de.prirovik.ihb.bankingapp.feature.appheber.pin

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.common.amount.Amount

/**
 * Shows PinEntryFragment modally; pin and betrag are carried on the navigation object itself.
 */
class AppHeberPinNavigation(val pin: String, val betrag: Amount) : ModalFragmentNavigation(
    PinEntryFragment::class.java)
