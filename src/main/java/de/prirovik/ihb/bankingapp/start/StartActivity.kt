/*
 * Entry activity that inflates its data-bound layout and gives its fragment navigator
 * StartFragment as the root. It finishes itself when launched with CLEAR_TOP.
 */
package de.prirovik.ihb.bankingapp.start

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator
import de.prirovik.ihb.bankingapp.view.ActivityCallbacks
import de.prirovik.ihb.mobile.app.R

class StartActivity : NavigatorActivity(), ActivityCallbacks {

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(true)
    }

    override fun onCreateView() {

        DataBindingUtil.setContentView(this, R.layout.activity_start)
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        super.onCreated(savedInstanceState)

        // The bitmask test passes only when the CLEAR_TOP bit is set, and it runs after base
        // setup.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP == Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            finish()
        }
    }

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {

        fragmentNavigator.startRootFragment(StartFragment::class.java)
    }
}
