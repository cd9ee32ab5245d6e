/*
 * Base fragment for transaction approval screens, together with two nested presenters. A back
 * press opens a cancel confirmation dialog, and its positive button calls closeScreen, which
 * finishes the hosting activity by default. The dialog is kept in a field so onDestroyView can
 * dismiss it. TransaktionErrorPresenter ends the activity with a failed
 * TransaktionFreigabeNavigationResult for four known approval failure codes and shows the default
 * error dialog for any other error. TransaktionFinishPresenter turns a successful
 * TransaktionFinished into a successful result that carries a message built by the subclass.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.util.KeyboardUtils
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionFailedNavigation.FailureReason
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import de.prirovik.ihb.mobile.app.R
import dialog.AppErrorDialog
import dialog.ProgressDialogController
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.errors3.ErrorMapper
import app.errors3.ErrorMapperFactory
import app.observable.ObservableAppErrorField
import app.presentation.ObservableRequestPresenter
import app.service.ObservableService

abstract class TransaktionFreigabeFragment : BindingFragment() {
    private var alertDialog: AlertDialog? = null
    override fun isDisplayHomeAsClose(): Boolean = false

    /**
     * Returning true marks the back press as handled, so the screen stays open until the user
     * confirms the cancel dialog.
     */
    override fun onBackPressed(): Boolean {
        alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.transaktionfreigabe_cancel_title))
            .setMessage(getCancelMessage())
            .setPositiveButton(R.string.transaktionfreigabe_cancel_button_positive) { di, i ->
                di.dismiss()
                closeScreen()
            }
            .setNegativeButton(R.string.transaktionfreigabe_cancel_button_negative) { di, i -> di.dismiss() }
            .show()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps a dialog opened by onBackPressed from staying on screen after the
        // fragment's view is gone.
        if (alertDialog != null) {
            alertDialog!!.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides any open soft keyboard whenever the fragment stops, for example when the approval
        // screen goes to the background.
        KeyboardUtils.hideKeyboardFor(requireActivity())
    }

    protected abstract fun getCancelMessage(): String?
    protected open fun closeScreen() {
        // Uses a safe call, so if there is no navigatorActivity, nothing is finished.
        navigatorActivity?.finish()
    }

    open class TransaktionErrorPresenter(
        private val navigatorActivity: NavigatorActivity,
        observableAppError: ObservableAppErrorField,
        errorMapper: ErrorMapper = ErrorMapperFactory.create(
            navigatorActivity
        )
    ) : AppErrorDialog(navigatorActivity, observableAppError, errorMapper) {
        /**
         * Known transaction errors are handled by finishing with a failure result and show no
         * dialog; only unknown errors reach the base dialog.
         */
        override fun showError(appError: AppError) {
            // if error is not known -> show default error dialog
            if (!isKnownTransactionError(appError)) {
                super.showError(appError)
            }
        }

        /**
         * Apart from returning a result, a match immediately finishes the activity with the
         * matching FailureReason, so calling this check always has that effect when it returns
         * true.
         */
        protected fun isKnownTransactionError(appError: AppError): Boolean {
            val failedCodes = ErrorCodes.TanApprovalErrors.FailedErrors.FailedCodes
            return if (appError == failedCodes.missingTransaction) {
                finishWithFailure(FailureReason.TransactionMissing)
                true
            } else if (appError == failedCodes.transactionTimeout) {
                finishWithFailure(
                    FailureReason.TransactionTimeout
                )
                true
            } else if (appError == failedCodes.transactionRefused) {
                finishWithFailure(
                    FailureReason.TransactionRefused
                )
                true
            } else if (appError == failedCodes.verbindungAbgebrochen) {
                finishWithFailure(
                    FailureReason.VerbindungAbgebrochen
                )
                true
            } else {
                false
            }
        }

        private fun finishWithFailure(failureReason: FailureReason) {
            // The failed result goes back to the caller through the activity's finishWithResult,
            // and the activity ends.
            navigatorActivity.finishWithResult(
                TransaktionFreigabeNavigationResult.failed(
                    failureReason
                )
            )
        }
    }

    abstract class TransaktionFinishPresenter : ObservableRequestPresenter<TransaktionFinished> {
        private val navigatorActivity: NavigatorActivity
        constructor(
            navigatorActivity: NavigatorActivity,
            progressPresenter: ProgressDialogController,
            errorPresenter: TransaktionErrorPresenter,
            observableSuccess: ObservableField<TransaktionFinished>
        ) : super(progressPresenter, errorPresenter, observableSuccess) {
            this.navigatorActivity = navigatorActivity
        }

        /**
         * Convenience constructor that connects a progress dialog and a TransaktionErrorPresenter
         * to the service's progress, error and success fields. The progress text defaults to
         * progress_auftrag_finish, and the error mapper defaults to one created for the activity.
         */
        constructor(
            navigatorActivity: NavigatorActivity,
            observableService: ObservableService<TransaktionFinished>,
            @StringRes progressMessageId: Int = R.string.progress_auftrag_finish,
            errorMapper: ErrorMapper = ErrorMapperFactory.create(navigatorActivity)
        ) : this(
            navigatorActivity,
            ProgressDialogController(
                ObservableRequestPresenter.createProgressDialog(
                    navigatorActivity,
                    progressMessageId
                ),
                observableService.observableProgress
            ),
            TransaktionErrorPresenter(
                navigatorActivity,
                observableService.observableAppError,
                errorMapper
            ),
            observableService.observableSuccess
        ) {
        }

        private fun finishWithMessage(message: String) {
            navigatorActivity.finishWithResult(
                TransaktionFreigabeNavigationResult.successful(
                    message
                )
            )
        }

        protected abstract fun buildSuccessMessage(result: TransaktionFinished): String
        /**
         * On success, the subclass builds the message, and the activity finishes with a successful
         * result that carries it.
         */
        override fun onResult(result: TransaktionFinished) {
            finishWithMessage(buildSuccessMessage(result))
        }
    }
}
