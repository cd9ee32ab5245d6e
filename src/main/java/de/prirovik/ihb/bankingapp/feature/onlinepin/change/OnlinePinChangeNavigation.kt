/*
 * Declares a modal navigation target that opens OnlinePinChangeFragment without passing any
 * arguments.
 */
package de.prirovik.ihb.bankingapp.feature.onlinepin.change

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import onlinepin.change.OnlinePinChangeFragment

class OnlinePinChangeNavigation : ModalFragmentNavigation(OnlinePinChangeFragment::class.java)
