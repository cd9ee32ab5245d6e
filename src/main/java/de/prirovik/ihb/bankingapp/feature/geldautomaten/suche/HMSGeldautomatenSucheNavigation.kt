package de.prirovik.ihb.bankingapp.feature.geldautomaten.suche

import app.atm.details.GeldautomatenSucheFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType

/**
 * Modal fragment navigation to the Huawei-maps ATM search; open so that the unsecured variant can
 * fix einstieg and isPeldatix.
 */
open class HMSGeldautomatenSucheNavigation(
    val einstieg: CashType,
    val isPeldatix: Boolean
) : ModalFragmentNavigation(GeldautomatenSucheFragment::class.java)
