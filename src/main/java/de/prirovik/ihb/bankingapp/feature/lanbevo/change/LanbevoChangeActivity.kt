/*
 * Hosts the change flow in a modal activity, where onStartFragment puts LanbevoChangeFragment in
 * place through the navigator it receives. Unlike LanbevoActivity, back handling is left to
 * ModalFragmentActivity.
 */
package de.prirovik.ihb.bankingapp.feature.lanbevo.change

import host.FragmentHost
import app.masterpassword.LanbevoChangeFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.ModalFragmentActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator

/**
 * Modal host whose only root fragment is LanbevoChangeFragment.
 */
class LanbevoChangeActivity : ModalFragmentActivity(), FragmentHost {
    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(LanbevoChangeFragment::class.java)
    }
}
