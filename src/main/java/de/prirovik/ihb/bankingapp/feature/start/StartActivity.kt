/*
 * Entry activity that inflates ActivityStartBinding as its content and starts SplashFragment as
 * root fragment. It finishes itself when launched with CLEAR_TOP, and on back press it sends the
 * whole task to the background.
 */
package de.prirovik.ihb.bankingapp.feature.start

import android.content.Intent
import android.os.Bundle
import app.binding.ActivityStartBinding
import host.FragmentHost
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import startup.SplashFragment

class StartActivity : NavigatorActivity(), FragmentHost {

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Masking keeps only the CLEAR_TOP bit, so other flags set on the intent can't stop the
        // match.
        if ((intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) == Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            finish()
        }
    }

    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onCreateView() {
        setContentView(ActivityStartBinding.inflate(layoutInflater).root)
    }

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(SplashFragment::class.java)
    }
}
