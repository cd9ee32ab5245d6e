// Stand-in for the photo-capture library (not served by the registry): the camera screen the app
// extends. It takes no pictures; a document reaches the app only through a(document). Only the
// members the app calls or overrides.
package net.melviren.android.vision.camera;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import net.melviren.android.vision.analysis.AnalysisActivity;
import net.melviren.android.vision.b.e;
import net.melviren.android.vision.review.ReviewActivity;

public class CameraActivity extends AppCompatActivity {
    private static final String EXTRA_REVIEW_ACTIVITY = "GV_EXTRA_IN_REVIEW_ACTIVITY";
    private static final String EXTRA_ANALYSIS_ACTIVITY = "GV_EXTRA_IN_ANALYSIS_ACTIVITY";

    /** Registers the app's review screen in the camera intent. */
    public static void a(Intent intent, Context context, Class<? extends ReviewActivity> reviewActivityClass) {
        intent.putExtra(EXTRA_REVIEW_ACTIVITY, new Intent(context, reviewActivityClass));
    }

    /** Registers the app's analysis screen in the camera intent. */
    public static void b(Intent intent, Context context, Class<? extends AnalysisActivity> analysisActivityClass) {
        intent.putExtra(EXTRA_ANALYSIS_ACTIVITY, new Intent(context, analysisActivityClass));
    }

    /** Called with a document taken with the camera. */
    public void a(e document) {
    }

    /** Shows the activity indicator. */
    public void Vk() {
    }

    /** Hides the activity indicator. */
    public void Vl() {
    }

    /** Shows an error for the given time. */
    public void j(String message, int durationMs) {
        Toast.makeText(this, message, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
