/*
 * Names the fragment class for one process step. retrieveNavigation asks the activity navigator's
 * current fragment, which must be a ProzessFragment, for its current step navigation and casts it
 * unchecked to T.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment

abstract class ProzessNavigation protected constructor(
    val fragment: Class<out BaseFragment>
) {
    companion object {
        fun <T : ProzessNavigation> retrieveNavigation(baseFragment: BaseFragment): T {
            val currentFragment = baseFragment.activityFragmentNavigator.currentFragment as ProzessFragment
            return currentFragment.getCurrentProzessNavigation() as T
        }
    }
}
