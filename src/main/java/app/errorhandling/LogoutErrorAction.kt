/*
 * Maps three server error codes to a login redirect. handle delegates to handleLoginError, which
 * compares the error by equality against each code and, on a match, starts LoginNavigation from
 * the stored context without logging out or finishing anything.
 */
package app.errorhandling

import android.content.Context
import app.di.FeatureServices
import app.errors2.AppError
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.feature.login.LoginNavigation

/**
 *
 * This action navigates the user to [LoginNavigation] in case of the following errors:
 * * Unauthorized - [ErrorCodes.ServerErrors.ServerCodes.unauthorized]
 * * Logout not possible - [ErrorCodes.ServerErrors.ServerCodes.logoutOperationNotAllowed]
 * * Logged out - [ErrorCodes.ServerErrors.ServerCodes.logoutSessionTerminated]
 *
 * @property context The `Context` used to start navigation.
 */
class LogoutErrorAction(private val context: Context): ErrorAction {

    companion object {

        /**
         * Unlike the error path, this logs out through the authentication service first, then
         * navigates and finishes the given activity.
         */
        fun logoutAndNavigate(activity: NavigatorActivity) {
            FeatureServices
                .authenticationService()
                .logout()
            Navigator.startNavigation(activity, LoginNavigation())
            activity.finish()
        }

        fun handleLoginError(
            context: Context,
            appError: AppError?
        ): Boolean {
            var handled: Boolean
            val serverCodes: ErrorCodes.ServerErrors.ServerCodes = ErrorCodes.ServerErrors.ServerCodes
            handled = appError == serverCodes.unauthorized
            // The || stops comparing once a code matched; e.g. unauthorized returns true and
            // navigates, while null or any other error returns false with no navigation.
            handled = handled || (appError == serverCodes.logoutOperationNotAllowed)
            handled = handled || (appError == serverCodes.logoutSessionTerminated)
            if (handled)
                navigateToLogin(context)
            return handled
        }

        private fun navigateToLogin(context: Context) {
            Navigator.startNavigation(context, LoginNavigation())
        }
    }

    override fun handle(appError: AppError?): Boolean {
        return handleLoginError(context, appError)
    }
}
