/*
 * Shows a modal flow of fragments. The root fragment class and bundle come from the
 * ModalFragmentActivityNavigation that Navigator retrieves for this activity. A listener refreshes
 * the action bar's up button each time the FragmentNavigator starts a fragment.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat

import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentActivityNavigation
import de.prirovik.ihb.mobile.app.R

/**
 * Eine Fragment Activity ist eine Einfache Activity zur Darstellung von Fragmenten.
 * Das Root-Fragment wird aus der [ModalFragmentActivityNavigation] gestartet.
 */
open class ModalFragmentActivity : NavigatorActivity() {

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        val appNavigation: ModalFragmentActivityNavigation = Navigator.retrieveNavigation(this)
        fragmentNavigator.startRootFragment(
            appNavigation.fragmentClass,
            appNavigation.fragmentBundle
        )
    }

    override fun onViewConfig() {
        super.onViewConfig()
        // onViewConfig runs after onViewInit in NavigatorActivity.onCreated, so fragmentNavigator
        // is already assigned when the listener is added.
        fragmentNavigator.addFragmentListener(object : FragmentNavigator.OnFragmentListener {
            override fun onFragmentStarted(fragment: BaseFragment) {
                updateNavigation(fragment)
            }
        })
    }

    protected fun updateNavigation(fragment: BaseFragment) {
        val supportActionBar: ActionBar? = supportActionBar
        supportActionBar?.run {
            // The icon is a close icon when the fragment asks for close or the history is on its
            // root. Otherwise it is a back arrow; for example, a second fragment on the stack that
            // does not ask for close shows back.
            setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    this@ModalFragmentActivity,
                    if (fragment.isDisplayHomeAsClose()) R.drawable.ic_action_close else
                        if (fragmentNavigator.isHistoryOnRoot) {
                            R.drawable.ic_action_close
                        } else {
                            R.drawable.ic_action_back
                        }
                )
            )
            setDisplayHomeAsUpEnabled(fragment.isDisplayHomeAsUpEnabled())
        }
    }
}
