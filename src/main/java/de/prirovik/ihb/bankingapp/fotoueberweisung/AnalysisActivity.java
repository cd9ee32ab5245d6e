/*
 * Analysis step of the photo transfer flow. The base activity calls a(document), which uploads the
 * document data through FotoueberweisungService and waits for the transfer information. On success
 * the result is stored and UB() is called, and j(Intent) copies the stored information, if any,
 * into a result Intent. On failure a dialog is shown: its reload button runs the upload again with
 * the same document, and its cancel button finishes with RESULT_CANCELED. The service is created
 * in onCreate and cleared in onDestroy.
 */
package de.prirovik.ihb.bankingapp.fotoueberweisung;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import de.prirovik.ihb.bankingapp.AppServices;
import de.prirovik.ihb.bankingapp.auftrag.torsafen.TorsafenIntents;
import de.prirovik.ihb.bankingapp.error.ErrorDisplay;
import de.prirovik.ihb.bankingapp.error.ErrorInfo;
import de.prirovik.ihb.bankingapp.error.mapping.ErrorMapper;
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen;
import de.prirovik.ihb.mobile.app.R;

public class AnalysisActivity extends net.melviren.android.vision.a.a_2 {
    private FotoueberweisungService fotoueberweisungService;
    /**
     * Stays null until an upload succeeds; while it is null, j(Intent) adds nothing.
     */
    private FotoueberweisungUeberweisungsinformationen ueberweisungsinformationen;

    @Override
    public void a(final net.melviren.android.vision.a_2 document) {
        fotoueberweisungService.uploadDokument2(document.getData(), new FotoueberweisungService.TorsafenCallback() {
            @Override
            public void onSuccess(FotoueberweisungUeberweisungsinformationen ueberweisungsinformationen) {
                onUeberweisungsinformationenLoaded(ueberweisungsinformationen);
            }

            @Override
            public void onError(ErrorInfo error) {
                showAnalysisError(error, document);
            }
        });
    }

    private void showAnalysisError(ErrorInfo error, final net.melviren.android.vision.a_2 document) {
        // The shared ErrorMapper instance turns the ErrorInfo into the title and message used
        // below.
        ErrorDisplay errorDisplay = ErrorMapper.getInstance().map(error);

        AnalysisActivity self = this;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(errorDisplay.getTitle())
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(errorDisplay.getMessage())
                .setPositiveButton(R.string.button_reload, (dialog, which) -> self.retryAnalysis(document, dialog, which))
                .setNegativeButton(R.string.generic_cancel, (dialog, which) -> self.onCancelClicked(dialog, which))
                .show();
    }

    private void retryAnalysis(net.melviren.android.vision.a_2 document, DialogInterface dialog, int which) {
        a(document);
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        cancelAnalysis();
    }

    private void cancelAnalysis() {
        // RESULT_CANCELED is set before finish so the caller sees that the analysis was abandoned.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onUeberweisungsinformationenLoaded(FotoueberweisungUeberweisungsinformationen ueberweisungsinformationen) {
        this.ueberweisungsinformationen = ueberweisungsinformationen;
        UB();
    }

    @Override
    public void j(Intent resultData) {
        if (this.ueberweisungsinformationen != null) {
            TorsafenIntents.addTo(resultData, this.ueberweisungsinformationen);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The service exists only from here on, so a() must not run before onCreate.
        this.fotoueberweisungService = new FotoueberweisungService(AppServices.getFotoueberweisungApi());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() runs on every destroy, after the base class has been torn down.
        fotoueberweisungService.clear();
    }
}
