package de.prirovik.ihb.bankingapp.feature.onlinepin.ersteinstieg

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import onlinepinersteinstieg.OnlinePinErsteinstiegFragment

/**
 * The customer number, institute id and old online PIN are held on the navigation object so the
 * modal fragment can read them when it opens.
 */
class OnlinePinErsteinstiegNavigation(val kundennummer: String, val institutId: String, val onlinePinOld: String) : ModalFragmentNavigation(OnlinePinErsteinstiegFragment::class.java)
