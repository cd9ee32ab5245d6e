/*
 * Modal navigation to PinEntryFragment that carries a PIN string and a Money amount as public
 * properties.
 */
package de.prirovik.ihb.bankingapp.feature.appheber.pin

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import app.finance.Money

class AppHeberPinNavigation(val pin: String, val betrag: Money) : ModalFragmentNavigation(
    PinEntryFragment::class.java)
