/*
 * Adapts the shared approval presenter so that a FreigabeVerfahren from the given service leads to
 * an approval flow ending in one of two places: the onSuccess callback or a pop back to
 * WelredexFragment. startVerfahren opens TransaktionVerfahrenNavigation with a default text block
 * and routes the returned NavigationResult into onFreigabeResult. A missing result or a cancel is
 * treated like an abort. The nested FreigabeErrorHandler watches the same service's error field.
 * It turns the freigabeNichtNotwendig error into success and passes every other error to the base
 * dialog handling, building its dialog through createDialog as non-cancelable.
 */
package welredex.ergebnis

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.confirmation.TextBlockList
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.errors2.ErrorInfo
import app.observable.ObservableAppErrorField
import app.presentation.TransaktionFreigabePresenter
import app.transactionsearch.WelredexFragment
import app.transfer.OrderType
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.verfahren.TransaktionVerfahrenNavigation
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R
import dialog.AppErrorDialog
import app.service.ObservableService

class TransaktionFreigabeHandler(
    navigatorActivity: NavigatorActivity,
    observableService: ObservableService<FreigabeVerfahren>,
    private val onSuccess: () -> Unit
) : TransaktionFreigabePresenter(
    navigatorActivity,
    observableService,
    FreigabeErrorHandler(navigatorActivity, observableService.observableAppError, onSuccess),
    R.string.progress_loading,
    OrderType.Add,
    TextBlockList()
) {

    /**
     * runs the success callback after a successful freigabe, otherwise goes back to the search form!
     */
    override fun onFreigabeResult(result: TransaktionFreigabeNavigationResult) {
        // A failed result first pops back to WelredexFragment via onCancelled and only then
        // reaches the base class handling, so that order is kept.
        if (result.isSuccessful) {
            // Freigabe was successfull!
            onSuccess()
        } else {
            // Freigabe was not successful!
            // let original handling continue ...
            onCancelled()
            super.onFreigabeResult(result)
        }
    }

    override fun startVerfahren(freigabeVerfahren: FreigabeVerfahren) {
        // transaktionText is the inherited field handed to the navigation below; it is replaced on
        // every start, so the approval screen shows the header from createDefaultVerfahren instead
        // of the empty TextBlockList given to the constructor.
        transaktionText = createDefaultVerfahren()

        val activity = activity
        Navigator.startNavigationForResult(
            activity,
            TransaktionVerfahrenNavigation(
                transaktionText,
                freigabeVerfahren,
                activity.getString(R.string.transaktionfreigabe_verfahren_starkeauthentifizierung)
            ),
            object : ResultOrCancelCallback {
                override fun onResult(intent: Intent) {
                    // The intent may carry no TransaktionFreigabeNavigationResult. A null result
                    // is handled exactly like a cancel, so every return ends either in
                    // onFreigabeResult or back at WelredexFragment.
                    val result = NavigationResult.retrieveNavigationResult(
                        intent,
                        TransaktionFreigabeNavigationResult::class.java
                    )

                    if (result != null) {
                        onFreigabeResult(result)
                    } else {
                        onCancelled()
                    }
                }

                override fun onCancel() {
                    onCancelled()
                }
            }
        )
    }

    /**
     * Every abort path in this class ends here: cancel, missing result and failed approval. Each
     * one pops fragments until WelredexFragment.
     */
    override fun onCancelled() {
        activity.fragmentNavigator.popFragmentsUntil(WelredexFragment::class.java)
    }

    private class FreigabeErrorHandler(
        private val activity: NavigatorActivity,
        observableAppError: ObservableAppErrorField,
        private val onSuccess: () -> Unit
    ) : AppErrorDialog(activity, observableAppError) {
        override fun createDialog(appError: AppError, errorResources: ErrorInfo): Dialog {
            // Not cancelable, so the dialog can only be left with OK, which always pops back to
            // WelredexFragment; the DialogInterface and button index are ignored.
            return AlertDialog.Builder(context2)
                .setCancelable(false)
                .setTitle(errorResources.title)
                .setMessage(errorResources.formatMessage())
                .setPositiveButton(android.R.string.ok) { di, i -> onDialogOk(di, i) }
                .create()
        }

        override fun showError(appError: AppError) {
            // An approval that is not needed is not treated as an error here: the same onSuccess
            // used after a successful approval runs, and no dialog is shown.
            if (appError == ErrorCodes.TurnoverErrors.freigabeNichtNotwendig) {
                onSuccess()
            } else {
                super.showError(appError)
            }
        }

        private fun onDialogOk(di: DialogInterface, i: Int) {
            activity.fragmentNavigator.popFragmentsUntil(WelredexFragment::class.java)
        }
    }
}
