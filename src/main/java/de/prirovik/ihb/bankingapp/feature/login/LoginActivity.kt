package de.prirovik.ihb.bankingapp.feature.login

import app.hinweis.LoginFragment
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import java.util.concurrent.TimeUnit

class LoginActivity : NavigatorActivity() {

    override fun onBackPressed() {
        // Unless an approval started less than ten minutes ago (App.timestamp, as in
        // AutoLockManager), back moves the whole task behind other apps instead of finishing this
        // activity.
        val mustExit = System.currentTimeMillis() - App.timestamp > TimeUnit.MINUTES.toMillis(10)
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
