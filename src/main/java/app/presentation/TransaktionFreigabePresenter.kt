/*
 * Once the observed request delivers a FreigabeVerfahren, starts a TransaktionVerfahrenNavigation
 * for a result and turns the returned intent into either onCancelled or a completion screen. A
 * successful TransaktionFreigabeNavigationResult sets the activity's result to an
 * AuftragNavigationResult for the order type and opens a TransaktionSuccessfulNavigation with its
 * message. An unsuccessful one opens a TransaktionFailedNavigation with its reason. The activity,
 * order type and text blocks are kept from construction and read when the navigation starts or
 * completes.
 */
package app.presentation

import android.content.Intent
import androidx.annotation.StringRes
import app.confirmation.TextBlockList
import app.service.ObservableService
import app.transfer.OrderType
import dialog.AppErrorDialog
import dialog.ProgressDialogController
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionCompleteNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionFailedNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionSuccessfulNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.verfahren.TransaktionVerfahrenNavigation
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R

open class TransaktionFreigabePresenter : ObservableRequestPresenter<FreigabeVerfahren> {

    protected val activity: NavigatorActivity
    private val auftragType: OrderType
    /**
     * A var, so a subclass can replace the text blocks before startVerfahren passes them to the
     * navigation.
     */
    protected var transaktionText: TextBlockList

    constructor(
            activity: NavigatorActivity,
            observableService: ObservableService<FreigabeVerfahren>,
            @StringRes progressMessageId: Int,
            auftragType: OrderType,
            transaktionText: TextBlockList
    ) : super(activity, observableService, progressMessageId) {
        this.activity = activity
        this.auftragType = auftragType
        this.transaktionText = transaktionText
    }

    /**
     * Variant taking a ready AppErrorDialog: it builds the ProgressDialogController itself and
     * goes straight to the primary constructor, skipping the error mapper defaults.
     */
    constructor(
            activity: NavigatorActivity,
            observableService: ObservableService<FreigabeVerfahren>,
            errorPresenter: AppErrorDialog,
            @StringRes progressMessageId: Int,
            auftragType: OrderType,
            transaktionText: TextBlockList
    ) : super(
            ProgressDialogController(ObservableRequestPresenter.createProgressDialog(activity, progressMessageId), observableService.observableProgress),
            errorPresenter, observableService.observableSuccess
    ) {
        this.activity = activity
        this.auftragType = auftragType
        this.transaktionText = transaktionText
    }

    open override fun onResult(result: FreigabeVerfahren) {
        startVerfahren(result)
    }

    protected open fun startVerfahren(freigabeVerfahren: FreigabeVerfahren) {
        val verfahrenTitle: String = activity.getString(R.string.transaktionfreigabe_verfahren_title)
        // The callback receives either an intent or a cancel; an intent without a
        // TransaktionFreigabeNavigationResult inside is treated the same as a cancel.
        Navigator.startNavigationForResult(activity,
                TransaktionVerfahrenNavigation(transaktionText, freigabeVerfahren, verfahrenTitle),
                object : ResultOrCancelCallback {
                    override fun onResult(intent: Intent) {
                        val freigabeResult = NavigationResult.retrieveNavigationResult(intent,
                                TransaktionFreigabeNavigationResult::class.java)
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

    protected open fun onCancelled() = Unit

    protected open fun onFreigabeResult(result: TransaktionFreigabeNavigationResult) {
        var completeNavigation : TransaktionCompleteNavigation
        // The non-null assertions require successfulMessage on success and failedReason on
        // failure; a missing value throws NullPointerException before any navigation starts.
        if (result.isSuccessful) {
            completeNavigation = TransaktionSuccessfulNavigation(result.successfulMessage!!)
            // setResult runs only on the success path, so a failure leaves the activity's result
            // as it was.
            activity.setResult(AuftragNavigationResult(auftragType))
            onSucceeded()
        } else {
            completeNavigation = TransaktionFailedNavigation(result.failedReason!!)
            onFailed()
        }
        // Both branches end here, opening the completion screen with the show_instant and
        // hide_instant animations.
        Navigator.startNavigation(activity, completeNavigation, R.anim.show_instant, R.anim.hide_instant)
    }

    protected fun onFailed() = Unit

    protected fun onSucceeded() = Unit
}
