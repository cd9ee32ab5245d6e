/*
 * Drives the Freigabe step of a login or registration on top of TransaktionFreigabePresenter.
 * startVerfahren takes a FreigabeVerfahren, opens the Verfahren navigation that matches the
 * AuthenticationType, and waits for its result. A successful result runs successCallback. A
 * failed, missing or cancelled result pops the fragment stack back to the type's fragment.
 * App.timestamp is shared state: it is set when a Verfahren starts and set back to 0 in
 * onCancelled and onFreigabeResult.
 */
package de.prirovik.ihb.bankingapp.feature.authentication

import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.confirmation.TextBlockList
import dialog.AppErrorDialog
import app.errors2.AppError
import app.errors2.ErrorCodes.LoginErrors.LoginCodes
import app.errors2.ErrorCodes
import app.errors2.ErrorInfo
import login.TransaktionHinweis
import app.observable.ObservableAppErrorField
import app.presentation.TransaktionFreigabePresenter
import app.transfer.OrderType
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.registrierung.formular.RegistrierungTransaktionVerfahrenNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.verfahren.TransaktionVerfahrenNavigation
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R
import app.service.ObservableService

/**
 * The same successCallback is also handed to AuthenticationErrorDialog, so it can fire from a
 * successful Freigabe or from either of the two error codes that dialog treats as success.
 */
class TransaktionFreigabeController(
    private val type: AuthenticationType,
    private val navigatorActivity: NavigatorActivity,
    observableService: ObservableService<FreigabeVerfahren>,
    private val successCallback: (() -> Unit)
) : TransaktionFreigabePresenter(
    navigatorActivity,
    observableService,
    AuthenticationErrorDialog(type, navigatorActivity, observableService.observableAppError, successCallback),
    R.string.progress_loading,
    OrderType.Add,
    TextBlockList()
) {

    /**
     * Pops back to the fragment of this AuthenticationType before the base class's cancel handling
     * runs.
     */
    override fun onCancelled() {
        App.timestamp = 0L // reset timestamp
        activity.fragmentNavigator
                .popFragmentsUntil(type.fragmentClass)
        super.onCancelled()
    }

    /**
     * On failure, onCancelled pops the stack and resets the timestamp again before the base class
     * sees the result. On success the base class is not called at all.
     */
    override fun onFreigabeResult(result: TransaktionFreigabeNavigationResult) {
        App.timestamp = 0L // reset timestamp
        if (result.isSuccessful) {
            successCallback()
        } else {
            onCancelled()
            super.onFreigabeResult(result)
        }
    }

    override fun startVerfahren(freigabeVerfahren: FreigabeVerfahren) {
        transaktionText = TransaktionHinweis.standard()

        App.timestamp = System.currentTimeMillis() // remember start of the Freigabe

        // Both branches pass the same text, Verfahren and title string. Registration only switches
        // to the RegistrierungTransaktionVerfahrenNavigation subtype.
        val navigation: TransaktionVerfahrenNavigation = when(type) {
            AuthenticationType.Login -> TransaktionVerfahrenNavigation(
                    transaktionText, freigabeVerfahren,
                    navigatorActivity.getString(R.string.transaktionfreigabe_verfahren_starkeauthentifizierung))
            AuthenticationType.Registration -> RegistrierungTransaktionVerfahrenNavigation(
                    transaktionText, freigabeVerfahren,
                    navigatorActivity.getString(R.string.transaktionfreigabe_verfahren_starkeauthentifizierung))
        }

        // An Intent that holds a TransaktionFreigabeNavigationResult goes to onFreigabeResult. An
        // Intent without one, or an explicit cancel, ends in onCancelled.
        Navigator.startNavigationForResult(activity, navigation, object : ResultOrCancelCallback {
            override fun onResult(intent: Intent) {
                val freigabeResult = NavigationResult.retrieveNavigationResult(intent, TransaktionFreigabeNavigationResult::class.java)
                if (freigabeResult != null) {
                    onFreigabeResult(freigabeResult)
                } else {
                    onCancelled()
                }
            }

            override fun onCancel() {
                onCancelled()
            }
        })
    }

    /**
     * As a nested, not inner, class it cannot reach the controller's fields. That is why type,
     * activity and callback are passed in from the constructor arguments in the supertype call.
     */
    private class AuthenticationErrorDialog(
        private val type: AuthenticationType,
        private val activity: NavigatorActivity,
        observableAppError: ObservableAppErrorField,
        private val callback: (() -> Unit)
    ) : AppErrorDialog(activity, observableAppError) {

        /**
         * setCancelable(false) leaves OK as the only way out, and OK always pops back to the
         * type's fragment, whatever the error.
         */
        override fun createDialog(appError: AppError, errorResources: ErrorInfo): Dialog {
            return AlertDialog.Builder(context2)
                .setCancelable(false)
                .setTitle(errorResources.title)
                .setMessage(errorResources.formatMessage())
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    activity.fragmentNavigator.popFragmentsUntil(type.fragmentClass)
                }
                .create()
        }

        /**
         * freigabeNichtNotwendig is what HttpAuthenticationService reports for a 204 login answer.
         * Like onlyLocal, it runs the callback instead of opening a dialog.
         */
        override fun showError(appError: AppError) {
            if (appError == ErrorCodes.onlyLocal ||
                appError == LoginCodes.freigabeNichtNotwendig) {
                // same behaviour as with success!
                callback()
            } else {
                super.showError(appError)
            }
        }
    }
}
