package de.prirovik.ihb.bankingapp.feature.geldautomaten.websuche

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType

/**
 * Declared open so that a subclass can fix einstieg and isPeldatix and add further navigation
 * interfaces.
 */
open class WebviewGeldautomatenSucheNavigation(
    val einstieg: CashType,
    val isPeldatix: Boolean
) : ModalFragmentNavigation(WebviewGeldautomatenSucheFragment::class.java)
