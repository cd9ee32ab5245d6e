// Stand-in for the photo-capture library (not served by the registry): the review screen the app
// extends. Only the members the app overrides.
package net.melviren.android.vision.review;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import g.a.a.a.b;

public class ReviewActivity extends AppCompatActivity {

    /** Lets the subclass add its data to the review result. */
    public void D(Intent result) {
    }

    /** Called with the document shown for review. */
    public void n(b document) {
    }
}
