/*
 * Subclasses a review screen from an imported vision package. It locks the screen to portrait and
 * sets the action bar background, and its hooks D and n are left empty.
 */
package de.prirovik.ihb.bankingapp.feature.fotoueberweisung

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.core.content.ContextCompat
import de.prirovik.ihb.mobile.app.R
import g.a.a.a.b

class ReviewActivity : net.melviren.android.vision.review.ReviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This matches AnalysisActivity, which uses the same orientation and the same action bar
        // drawable.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(
            this,
            R.drawable.shape_actionbar
        ))
    }

    override fun D(result: Intent) {
        // nothing to do
    }

    override fun n(document: b) {
        // nothing to do
    }
}
