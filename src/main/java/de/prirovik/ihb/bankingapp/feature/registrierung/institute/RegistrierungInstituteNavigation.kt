/*
 * Navigation to RegistrierungInstituteActivity that can optionally open it as the root of a fresh
 * task.
 */
package de.prirovik.ihb.bankingapp.feature.registrierung.institute

import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class RegistrierungInstituteNavigation(restartTask: Boolean = false) : ActivityNavigation(RegistrierungInstituteActivity::class.java) {
    init {
        // When restartTask is true, the combined NEW_TASK and CLEAR_TASK flags make Android drop
        // the existing task before the activity starts. When it is false, the flags the base class
        // set stay as they are.
        if(restartTask) {
            intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}
