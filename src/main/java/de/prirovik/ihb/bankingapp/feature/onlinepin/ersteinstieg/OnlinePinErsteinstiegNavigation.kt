/*
 * Modal navigation to OnlinePinChangeFragment that holds kundennummer, institutId and onlinePinOld
 * as read-only strings, while only the fragment class reaches the base constructor.
 */
package de.prirovik.ihb.bankingapp.feature.onlinepin.ersteinstieg

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import app.onlinepin.change.OnlinePinChangeFragment

class OnlinePinErsteinstiegNavigation(val kundennummer: String, val institutId: String, val onlinePinOld: String) : ModalFragmentNavigation(OnlinePinChangeFragment::class.java)
