package de.prirovik.ihb.bankingapp.fotoueberweisung;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import de.prirovik.ihb.bankingapp.AppServices;
import de.prirovik.ihb.bankingapp.auftrag.torsafen.TorsafenIntents;
import de.prirovik.ihb.bankingapp.error.ErrorDisplay;
import de.prirovik.ihb.bankingapp.error.ErrorInfo;
import de.prirovik.ihb.bankingapp.error.mapping.ErrorMapper;
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen;
import de.prirovik.ihb.mobile.app.R;

import net.melviren.android.vision.b.e;

public class CameraActivity extends net.melviren.android.vision.camera.CameraActivity {
    private FotoueberweisungService fotoueberweisungService;
    private FotoueberweisungUeberweisungsinformationen ueberweisungsinformationen;

    /**
     * A document taken with the camera is uploaded straight from here; on success the activity
     * closes with the data as its result.
     */
    @Override
    public void a(final e document) {
        Vk();

        fotoueberweisungService.uploadDokument2(document.getData(), new FotoueberweisungService.TorsafenCallback() {
            @Override
            public void onSuccess(FotoueberweisungUeberweisungsinformationen ueberweisungsinformationen) {
                onUeberweisungsinformationenLoaded(ueberweisungsinformationen);
            }

            @Override
            public void onError(ErrorInfo error) {
                showAnalysisError(error);
            }
        });
    }

    private void onUeberweisungsinformationenLoaded(FotoueberweisungUeberweisungsinformationen ueberweisungsinformationen) {
        // Stored first, because j(resultIntent) below copies it into the result.
        this.ueberweisungsinformationen = ueberweisungsinformationen;

        Intent resultIntent = new Intent();
        j(resultIntent);
        // The result must be set before finish(), or the caller gets no data.
        setResult(RESULT_OK, resultIntent);

        Vl();

        finish();
    }

    private void showAnalysisError(ErrorInfo error) {
        ErrorDisplay errorDisplay = ErrorMapper.getInstance().map(error);
        // The error is shown for 4000 ms and the camera stays open, so the user can take another
        // photo.
        j(errorDisplay.getMessage(), 4000);
    }

    /**
     * Adds the recognised transfer information, if any, to the result {@link Intent}.
     */
    public void j(Intent resultData) {
        if (this.ueberweisungsinformationen != null) {
            TorsafenIntents.addTo(resultData, this.ueberweisungsinformationen);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final ActionBar actionBar = getSupportActionBar();

        // Created after super.onCreate. Anything the parent triggers before this point would find
        // the service still null.
        fotoueberweisungService = new FotoueberweisungService(AppServices.getFotoueberweisungApi());

        if (actionBar != null) {
            // Set up action bar: show close button
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_close));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The close button in the action bar just ends the activity, with no result set.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
