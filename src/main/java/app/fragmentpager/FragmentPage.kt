/*
 * Pairs the navigation target for one pager page with its title string resource.
 */
package app.fragmentpager

import androidx.annotation.StringRes
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

class FragmentPage(
    val fragmentNavigation: FragmentNavigation,
    @StringRes val fragmentTitle: Int
)
