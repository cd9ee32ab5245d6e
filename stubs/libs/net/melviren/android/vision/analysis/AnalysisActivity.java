// Stand-in for the photo-capture library (not served by the registry): the analysis screen the app
// extends. Only the members the app calls or overrides.
package net.melviren.android.vision.analysis;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import g.a.a.a.b;

public class AnalysisActivity extends AppCompatActivity {

    /** Called with the document to analyse. */
    public void s(b document) {
    }

    /** Lets the subclass add its data to the result. */
    public void C(Intent resultIntent) {
    }

    /** The subclass reports that the document is analysed: the screen ends with the result. */
    public void e() {
        Intent resultIntent = new Intent();
        C(resultIntent);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
