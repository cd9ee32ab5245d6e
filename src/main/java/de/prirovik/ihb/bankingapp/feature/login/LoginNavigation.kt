/*
 * Starts LoginActivity in a new task after clearing any existing one, using NEW_TASK plus
 * CLEAR_TASK; isAutologin is only stored here.
 */
package de.prirovik.ihb.bankingapp.feature.login

import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class LoginNavigation(val isAutologin: Boolean = false) :
    ActivityNavigation(LoginActivity::class.java) {

    init {
        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
