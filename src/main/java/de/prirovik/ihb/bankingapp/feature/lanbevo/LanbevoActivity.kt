/*
 * Shows LanbevoFragment as the root fragment. Back only runs the normal handling when this
 * activity is the task root; otherwise the whole task moves to the background.
 */
package de.prirovik.ihb.bankingapp.feature.lanbevo

import host.FragmentHost
import app.lanbevo.LanbevoFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator

class LanbevoActivity : NavigatorActivity(), FragmentHost {

    override fun onBackPressed() {
        when {
            isTaskRoot -> super.onBackPressed()
            else -> moveTaskToBack(true)
        }
    }

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(LanbevoFragment::class.java)
    }
}
