package de.prirovik.ihb.bankingapp.feature.fotoueberweisung

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import de.prirovik.ihb.bankingapp.app.AppServices
import de.prirovik.ihb.bankingapp.common.error.BankingError
import de.prirovik.ihb.bankingapp.common.error.mapping.ErrorMessageMapper
import de.prirovik.ihb.bankingapp.common.ui.dialog.ProgressDialogHelper
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TransferResultWriter
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen
import de.prirovik.ihb.mobile.app.R
import g.a.a.a.b

/**
 * Extends the library analysis screen: runs the app's own extraction on the captured document and
 * writes the result into the result intent.
 */
class AnalysisActivity : net.melviren.android.vision.analysis.AnalysisActivity() {

    private lateinit var extractionService: ExtractionService
    private lateinit var progressDialog: ProgressDialogHelper

    /**
     * If the data extraction was successful, this property will contain the transfer information.
     */
    private var transferInfo: FotoueberweisungUeberweisungsinformationen? = null

    /**
     * Portrait is forced after super.onCreate, and the progress dialog is made non-cancelable so
     * the user cannot dismiss it while extraction is running.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        extractionService = ExtractionService(AppServices.getInstance())

        supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(
            this,
            R.drawable.shape_actionbar
        ))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setTitle(R.string.gv_analysis_title)

        progressDialog = ProgressDialogHelper(this).apply {
            setMessage(getString(R.string.gv_analysis_progress))
            setCancelable(false)
        }
    }

    /**
     * Cancels any running extraction so its callback does not reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        extractionService.cancel()
    }

    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Runs again on every reload, so each retry shows the dialog and starts a fresh extraction for
     * the same document.
     */
    override fun s(document: b) {
        progressDialog.show()

        // The !! throws if the document has no data.
        extractionService.extract(document.c()!!, object : ExtractionService.ExtractionCallback {
            override fun onSuccess(result: FotoueberweisungUeberweisungsinformationen) {
                progressDialog.dismiss()
                storeTransferInfo(result)
            }

            override fun onError(error: BankingError) {
                progressDialog.dismiss()
                showErrorDialog(error, document)
            }
        })
    }

    /**
     * The value must be stored before e() is called, because C reads transferInfo when the result
     * intent is built.
     */
    private fun storeTransferInfo(ueberweisungsinformationen: FotoueberweisungUeberweisungsinformationen) {
        transferInfo = ueberweisungsinformationen
        e()
    }

    /**
     * Reload retries the same document; cancel ends the screen with RESULT_CANCELED.
     */
    private fun showErrorDialog(error: BankingError, document: b) {
        val message = ErrorMessageMapper.create(this).map(error)

        AlertDialog.Builder(this).run {
            setTitle(message.title)?.setMessage(message.message)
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
     * If no extraction succeeded, transferInfo is null and the result intent is left unchanged.
     */
    override fun C(resultIntent: Intent) {
        transferInfo?.let {
            TransferResultWriter.write(resultIntent, it)
        }
    }
}
