package de.prirovik.ihb.bankingapp.feature.geldautomaten.suche

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalNavigationUnsecured
import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType

/**
 * Opens the Huawei-maps ATM search from the app-password screen, without a session: einstieg
 * Lanbevo and isPeldatix false.
 */
class HMSGeldautomatenSucheUnsecuredNavigation :
    HMSGeldautomatenSucheNavigation(CashType.Lanbevo, false),
    ModalNavigationUnsecured
