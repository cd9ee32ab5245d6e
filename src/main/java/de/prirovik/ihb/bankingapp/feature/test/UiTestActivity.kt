/*
 * Hosts UI tests in an activity that inflates the shared test layout and, when asked for a start
 * fragment, starts the app's regular navigation from StartNavigation.createStartNavigation() with
 * itself as host. binding is only assigned in onCreateView, so reading it earlier throws.
 */
package de.prirovik.ihb.bankingapp.feature.test

import app.binding.TestActivityBinding
import host.FragmentHost
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import startup.StartNavigation

class UiTestActivity : NavigatorActivity(), FragmentHost {

    lateinit var binding: TestActivityBinding;

    override fun onCreateView() {
        binding = TestActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The given fragmentNavigator is ignored; navigation goes through the static Navigator
     * instead.
     */
    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        Navigator.startNavigation(this, StartNavigation.createStartNavigation())
    }
}
