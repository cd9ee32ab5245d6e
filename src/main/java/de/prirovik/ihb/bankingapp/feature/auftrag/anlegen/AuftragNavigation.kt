/*
 * Base for modal navigations that open a given BaseFragment class and carry an optional
 * AccountDisplay and an optional EmpfaengerDetails template.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import app.konto.display.AccountDisplay

/**
 * konto is open so that a subclass can override its getter, as ZendetixEditNavigation does to make
 * it non-null.
 */
abstract class AuftragNavigation(
    fragmentClass: Class<out BaseFragment>,
    open val konto: AccountDisplay?,
    val vorlage: EmpfaengerDetails? = null
) : ModalFragmentNavigation(fragmentClass)
