/*
 * Extends an analysis screen from an imported vision package so that the document handed to s goes
 * through ExtractionService and the extracted transfer information is returned to the caller. s
 * shows a non-cancelable progress dialog and starts extraction. On success it stores the result
 * and calls e(). On error it shows a dialog that offers retry or cancel. C copies any stored
 * result into the result Intent, and onDestroy cancels the extraction service.
 */
package de.prirovik.ihb.bankingapp.feature.fotoueberweisung

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.di.FeatureServices
import app.errors2.AppError
import app.errors3.ErrorMapperFactory
import app.ui.dialog.CustomDialog
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen
import de.prirovik.ihb.mobile.app.R
import feature.transfer.putExtractions
import g.a.a.a.b

class AnalysisActivity : net.melviren.android.vision.analysis.AnalysisActivity() {

    /**
     * Created in onCreate around the service from FeatureServices, so s and onDestroy rely on
     * onCreate having run first; otherwise the lateinit access throws.
     */
    private lateinit var extractionService: ExtractionService
    /**
     * Shown when s starts and dismissed in both the success and the error callback.
     */
    private lateinit var progressDialog: CustomDialog

    /**
     * If the data extraction was successful, this property will contain the transfer information.
     */
    private var transferInfo: FotoueberweisungUeberweisungsinformationen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        extractionService = ExtractionService(FeatureServices.fotoueberweisungService())

        supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(
            this,
            R.drawable.shape_actionbar
        ))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setTitle(R.string.gv_analysis_title)

        // Because it cannot be cancelled, the user cannot dismiss it; it closes only when one of
        // the extraction callbacks runs.
        progressDialog = MessageHelper.createProgressIndicator(this).apply {
            setMessage(getString(R.string.gv_analysis_progress))
            setCancelable(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Asks the service to cancel, so extraction started by s does not outlive the screen.
        extractionService.cancel()
    }

    /**
     * Reports RESULT_CANCELED to the caller before closing; only the error dialog's cancel button
     * calls this.
     */
    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun s(document: b) {
        progressDialog.showProgress()

        // The !! throws a NullPointerException if c() returns null, and by then the progress
        // dialog is already showing.
        extractionService.extract(document.c()!!, object : ExtractionService.ExtractionCallback {
            override fun onSuccess(result: FotoueberweisungUeberweisungsinformationen) {
                progressDialog.dismiss()
                storeTransferInfo(result)
            }

            override fun onError(error: AppError) {
                progressDialog.dismiss()
                showErrorDialog(error, document)
            }
        })
    }

    /**
     * Keeps the result so that C can later write it into the result Intent, then calls e().
     */
    private fun storeTransferInfo(ueberweisungsinformationen: FotoueberweisungUeberweisungsinformationen) {
        transferInfo = ueberweisungsinformationen
        e()
    }

    /**
     * Maps the error to a title and text. Reload calls s again with the same document, which shows
     * the progress dialog again, and Cancel ends the screen with RESULT_CANCELED.
     */
    private fun showErrorDialog(error: AppError, document: b) {
        val message = ErrorMapperFactory.create(this).resolve(error)

        AlertDialog.Builder(this).run {
            setTitle(message.title)?.setMessage(message.formatMessage())
                ?.setPositiveButton(R.string.button_reload, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        s(document)
                    }
                })
                ?.setNegativeButton(R.string.generic_cancel, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        cancelAndFinish()
                    }
                })
                ?.show()
        }
    }

    /**
     * Adds extractions only if a result was stored; if no extraction succeeded, the Intent is left
     * unchanged.
     */
    override fun C(resultIntent: Intent) {
        transferInfo?.let {
            putExtractions(resultIntent, it)
        }
    }
}
