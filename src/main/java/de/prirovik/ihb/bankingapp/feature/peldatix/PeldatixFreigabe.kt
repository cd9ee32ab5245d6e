/*
 * Runs the Freigabe procedure for a Peldatix entry on top of TransaktionFreigabePresenter.
 * startVerfahren builds the confirmation text from PeldatixTransaktionstext just before it hands
 * over to the base class. Two cases lead to gebuehrenController.reserve(): a successful result,
 * and the freigabeNichtNotwendig error. A failed result, a cancel and the OK button of the error
 * dialog all pop the fragment stack back to PeldatixBetragFragment. The error handler listens on
 * the same appErrorField as the service that loads the FreigabeVerfahren.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import peldatix.PeldatixPresenter
import peldatix.betrag.PeldatixBetragFragment
import app.confirmation.TextBlockList
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R
import dialog.AppErrorDialog
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.errors2.ErrorInfo
import app.observable.ObservableAppErrorField
import app.service.ObservableService
import app.presentation.TransaktionFreigabePresenter
import app.transfer.OrderType

class PeldatixFreigabe(
    navigatorActivity: NavigatorActivity,
    observableService: ObservableService<FreigabeVerfahren>,
    private val gebuehrenController: PeldatixPresenter,
    private val peldatixTransaktionstext: PeldatixTransaktionstext
) : TransaktionFreigabePresenter(
    navigatorActivity,
    observableService,
    PeldatixFreigabeErrorHandler(
        navigatorActivity,
        observableService.appErrorField(),
        gebuehrenController
    ),
    progressMessageId = R.string.progress_loading,
    auftragType = OrderType.Add,
    transaktionText = TextBlockList()
) {
    /**
     * Shows errors in a dialog the user cannot cancel. Pressing OK is the only way out, and it
     * returns to PeldatixBetragFragment.
     */
    private class PeldatixFreigabeErrorHandler(
        private val activity: NavigatorActivity,
        observableAppError: ObservableAppErrorField,
        private val gebuehrenController: PeldatixPresenter
    ) : AppErrorDialog(activity, observableAppError) {
        override fun createDialog(appError: AppError, errorResources: ErrorInfo): Dialog {
            return AlertDialog.Builder(context2)
                .setCancelable(false)
                .setTitle(errorResources.title)
                .setMessage(errorResources.formatMessage())
                .setPositiveButton(android.R.string.ok) { di, i ->
                    activity.fragmentNavigator.popFragmentsUntil(
                        PeldatixBetragFragment::class.java
                    )
                }
                .create()
        }

        override fun showError(appError: AppError) {
            // This code is not shown to the user as an error. It takes the same reserve() path as
            // a successful approval.
            if (appError == ErrorCodes.CashPaymentErrors.freigabeNichtNotwendig) {
                gebuehrenController.reserve()
            } else {
                super.showError(appError)
            }
        }
    }

    override fun startVerfahren(freigabeVerfahren: FreigabeVerfahren) {
        // The text is built here and not at construction, so it shows the amount, IBAN and date as
        // they are when the procedure starts.
        transaktionText = peldatixTransaktionstext.buildDetails()
        super.startVerfahren(freigabeVerfahren)
    }

    override fun onFreigabeResult(result: TransaktionFreigabeNavigationResult) {
        if (result.isSuccessful) {
            gebuehrenController.reserve()
        } else {
            // The stack is popped before the base class handles the failed result.
            activity.fragmentNavigator
                .popFragmentsUntil(PeldatixBetragFragment::class.java)
            super.onFreigabeResult(result)
        }
    }

    /**
     * The base class is not called, so a cancel only navigates back to the amount screen.
     */
    override fun onCancelled() {
        activity.fragmentNavigator.popFragmentsUntil(PeldatixBetragFragment::class.java)
    }
}
