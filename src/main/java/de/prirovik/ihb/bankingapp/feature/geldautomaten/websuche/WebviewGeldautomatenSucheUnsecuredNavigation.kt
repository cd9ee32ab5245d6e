package de.prirovik.ihb.bankingapp.feature.geldautomaten.websuche

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalNavigationUnsecured
import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType

/**
 * Always opens with einstieg Lanbevo and isPeldatix false; the ModalNavigationUnsecured
 * marker sets this type apart from the base navigation.
 */
internal class WebviewGeldautomatenSucheUnsecuredNavigation :
    WebviewGeldautomatenSucheNavigation(CashType.Lanbevo, false),
    ModalNavigationUnsecured
