/*
 * Hosts the registration form. When the NavigatorActivity base hands over its FragmentNavigator
 * through onStartFragment, the activity installs RegistrationFragment as the root fragment.
 */
package de.prirovik.ihb.bankingapp.feature.registrierung.formular

import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import host.FragmentHost
import app.login2.RegistrationFragment

class RegistrierungActivity : NavigatorActivity(), FragmentHost {

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(RegistrationFragment::class.java)
    }
}
