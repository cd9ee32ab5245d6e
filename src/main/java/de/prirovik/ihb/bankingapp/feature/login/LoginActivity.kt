package de.prirovik.ihb.bankingapp.feature.login

import app.hinweis.LoginFragment
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator

class LoginActivity : NavigatorActivity() {

    override fun onBackPressed() {
        // When the timestamp has expired, back moves the whole task behind other apps instead of
        // finishing this activity.
        val mustExit = App.timestamp().isExpired
        if (mustExit) {
            moveTaskToBack(true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * LoginFragment is always the root fragment of this activity.
     */
    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(LoginFragment::class.java)
    }
}
