package app.errorhandling

import android.content.Context
import app.di.FeatureServices
import app.errors2.AppError
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.sperren.SperrenNavigation

/**
 *
 * This action logs the user out and navigates to [SperrenNavigation] in case of [ErrorCodes.AuftragErrors.userAccountDisabled].
 * @property context The `Context` used to start navigation.
 */
class SessionBlockedErrorAction(private val context: Context): ErrorAction {

    companion object {

        /**
         * Logout runs before navigation, so the Sperren screen always opens with the session
         * already ended.
         */
        private fun logoutAndShowSperren(context: Context) {
            FeatureServices
                .authenticationService()
                .logout()
            Navigator.startNavigation(context, SperrenNavigation())
        }

        fun handleBlocked(
            context: Context,
            appError: AppError?
        ): Boolean {
            // Only userAccountDisabled matches; null and every other error return false with no side
            // effects.
            val handled = appError == ErrorCodes.AuftragErrors.userAccountDisabled
            if (handled)
                logoutAndShowSperren(context)
            return handled
        }
    }

    override fun handle(appError: AppError?): Boolean {
        return handleBlocked(context, appError)
    }
}
