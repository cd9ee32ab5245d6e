/*
 * Chooses the first screen by whether the user service reports a stored user, and creates a new
 * navigation object on every call.
 */
package startup

import app.di.FeatureServices
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation
import de.prirovik.ihb.bankingapp.feature.lanbevo.LanbevoNavigation
import de.prirovik.ihb.bankingapp.feature.registrierung.institute.RegistrierungInstituteNavigation

/**
 * Where the app starts: the app password screen once a user is registered, otherwise the institute
 * choice that begins the registration.
 */
object StartNavigation {

    fun createStartNavigation(): BaseNavigation {
        // The check runs on every call, so users stored or removed since the last call change the
        // answer.
        return if (FeatureServices.userService().hasStoredUsers()) {
            LanbevoNavigation()
        } else {
            RegistrierungInstituteNavigation()
        }
    }
}
