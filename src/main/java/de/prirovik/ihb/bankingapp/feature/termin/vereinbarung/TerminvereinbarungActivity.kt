/*
 * Hosts the booking flow as a modal fragment activity: when the base class asks for its start
 * fragment, it places the booking fragment as root, and that fragment takes over the flow.
 */
package de.prirovik.ihb.bankingapp.feature.termin.vereinbarung

import app.termin.fragment.TerminvereinbarungFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.ModalFragmentActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator

/**
 * Activity of the appointment booking; its root fragment runs the booking process and reads the
 * [TerminvereinbarungNavigation] this activity was started with.
 */
class TerminvereinbarungActivity : ModalFragmentActivity() {

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(TerminvereinbarungFragment::class.java)
    }
}
