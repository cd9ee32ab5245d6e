/*
 * Base for fragment navigations in the transaction approval flow; it carries the TextBlockList to
 * display and passes the fragment class on to FragmentNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe

import app.confirmation.TextBlockList
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

abstract class TransaktionBaseNavigation protected constructor(
    fragmentClass: Class<out BaseFragment>,
    val text: TextBlockList
) : FragmentNavigation(
    fragmentClass
)
