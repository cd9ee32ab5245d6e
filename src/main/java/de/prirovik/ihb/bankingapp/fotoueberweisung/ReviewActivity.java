/*
 * Review screen of the photo transfer flow: both overrides do nothing, so no document handling or
 * result data is added, and the screen is fixed to portrait.
 */
package de.prirovik.ihb.bankingapp.fotoueberweisung;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class ReviewActivity extends net.melviren.android.vision.d.a_2 {
    @Override
    public void b(net.melviren.android.vision.a_2 document) {
    }

    @Override
    public void j(Intent resultData) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
