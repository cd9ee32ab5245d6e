package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

/**
 * The screen shown in the ordering activity once a transaction approval has ended, successful or
 * not.
 */
abstract class TransaktionCompleteNavigation(fragmentClass: Class<out BaseFragment>) : FragmentNavigation(fragmentClass)
