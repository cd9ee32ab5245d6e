/*
 * Hosts BlockedFragment as root fragment: the onStartFragment override asks the passed navigator
 * to start that class as root.
 */
package de.prirovik.ihb.bankingapp.feature.sperren

import app.blocked.BlockedFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator

class SperrenActivity : NavigatorActivity() {

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(BlockedFragment::class.java)
    }
}
