/*
 * Camera screen of the photo transfer flow. The base camera activity hands a captured document to
 * a(e), which sends its data to ExtractionService. On success, the extracted transfer information
 * is stored in a field, written into a result Intent by j(Intent) and returned with RESULT_OK
 * before the activity finishes. On failure, an error message is shown and the activity stays open.
 * onCreate must run before any capture, because it creates the service.
 */
package de.prirovik.ihb.bankingapp.feature.fotoueberweisung;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import app.di.FeatureServices;
import app.errors2.AppError;
import app.errors2.ErrorInfo;
import app.errors3.ErrorMapperFactory;
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen;
import de.prirovik.ihb.mobile.app.R;
import feature.transfer.UploadExtrasKt;

import net.melviren.android.vision.b.e;

public class CameraActivity extends net.melviren.android.vision.camera.CameraActivity {
    private ExtractionService fotoueberweisungService;
    /**
     * Null until an extraction succeeds; j(Intent) reads it.
     */
    private FotoueberweisungUeberweisungsinformationen ueberweisungsinformationen;

    @Override
    public void a(final e document) {
        Vk();

        // Only the raw document data is sent, and the result arrives later through the callback,
        // so this method returns first.
        fotoueberweisungService.extract(document.getData(), new ExtractionService.ExtractionCallback() {
            @Override
            public void onSuccess(FotoueberweisungUeberweisungsinformationen ueberweisungsinformationen) {
                onUeberweisungsinformationenLoaded(ueberweisungsinformationen);
            }

            @Override
            public void onError(AppError error) {
                showAnalysisError(error);
            }
        });
    }

    private void onUeberweisungsinformationenLoaded(FotoueberweisungUeberweisungsinformationen ueberweisungsinformationen) {
        this.ueberweisungsinformationen = ueberweisungsinformationen;

        Intent resultIntent = new Intent();
        // j reads the field assigned above, so the assignment must come first, or the Intent would
        // carry no extractions.
        j(resultIntent);
        // The result is set before finish() so the caller receives RESULT_OK together with the
        // Intent.
        setResult(RESULT_OK, resultIntent);

        Vl();

        finish();
    }

    private void showAnalysisError(AppError error) {
        // A mapper built for this context turns the AppError into an ErrorInfo whose formatted
        // message is then shown.
        ErrorInfo errorDisplay = ErrorMapperFactory.create(this).resolve(error);
        j(errorDisplay.formatMessage(), 4000);
    }

    /**
     * Adds the recognised transfer information, if any, to the result {@link Intent}.
     */
    public void j(Intent resultData) {
        if (this.ueberweisungsinformationen != null) {
            UploadExtrasKt.putExtractions(resultData, this.ueberweisungsinformationen);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final ActionBar actionBar = getSupportActionBar();

        fotoueberweisungService = new ExtractionService(FeatureServices.INSTANCE.fotoueberweisungService());

        if (actionBar != null) {
            // Set up action bar: show close button
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_close));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The close button finishes without calling setResult, so unless a result was set earlier
        // the caller gets Android's default RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
