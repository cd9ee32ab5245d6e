/*
 * Base for navigations that open a fragment about a single account, exposing that account publicly
 * as konto.
 */
package de.prirovik.ihb.bankingapp.feature.konto

import app.konto.display.AccountDisplay
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

abstract class KontoNavigation(fragmentClass: Class<out BaseFragment>, val konto: AccountDisplay) : FragmentNavigation(fragmentClass)
