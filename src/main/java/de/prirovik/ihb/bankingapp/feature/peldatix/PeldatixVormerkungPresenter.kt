/*
 * Presents the Peldatix Vormerkung request on top of ObservableRequestPresenter. A progress dialog
 * follows the service's progress field. Errors come from the service's error field and are shown
 * through a dialog whose messages come from a PeldatixErrorMapper chosen by transaktionsArt. A
 * result finishes this activity and starts the barcode navigation. Pressing OK on an error also
 * finishes the activity, so both outcomes leave this screen.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.feature.peldatix.barcode.PeldatixBarcodeNavigation
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix
import de.prirovik.ihb.mobile.app.R
import dialog.AppErrorDialog
import dialog.ProgressDialogController
import app.errors2.AppError
import app.errors2.ErrorInfo
import app.observable.ObservableAppErrorField
import app.service.ObservableService
import app.presentation.ObservableRequestPresenter

class PeldatixVormerkungPresenter(
    private val navigatorActivity: NavigatorActivity,
    transaktionsArt: TransaktionsArtFuerPeldatix,
    observableService: ObservableService<VormerkungFuerPeldatix>
) : ObservableRequestPresenter<VormerkungFuerPeldatix>(
    ProgressDialogController(
        ObservableRequestPresenter
            .createProgressDialog(navigatorActivity, R.string.progress_peldatix_vormerken),
        observableService.progressField()
    ),
    PeldatixVormerkungErrorHandler(
        navigatorActivity,
        observableService.appErrorField(),
        PeldatixErrorMapper(navigatorActivity, transaktionsArt)
    ),
    observableService.resultField()
) {
    /**
     * The activity is finished before the barcode navigation starts from it, so going back does
     * not return to this screen.
     */
    override fun onResult(result: VormerkungFuerPeldatix) {
        navigatorActivity.finish()
        Navigator.startNavigation(
            navigatorActivity,
            PeldatixBarcodeNavigation()
        )
    }

    /**
     * The error dialog cannot be cancelled. Its OK button finishes the activity and ends the flow
     * instead of allowing a retry.
     */
    private class PeldatixVormerkungErrorHandler(
        private val activity: NavigatorActivity,
        observableAppError: ObservableAppErrorField,
        errorMapper: PeldatixErrorMapper
    ) : AppErrorDialog(activity, observableAppError, errorMapper) {
        override fun createDialog(appError: AppError, errorResources: ErrorInfo): Dialog {
            return AlertDialog.Builder(context2)
                .setCancelable(false)
                .setTitle(errorResources.title)
                .setMessage(errorResources.formatMessage())
                .setPositiveButton(android.R.string.ok) { di, i ->
                    activity.finish()
                }
                .create()
        }
    }
}
