/*
 * Builds the Intent that starts CameraActivity for a photo transfer and records an analytics event
 * each time an Intent is created. The Intent carries a flag to show onboarding on first run and a
 * configuration object built through e_2. It is then passed, with the ReviewActivity and
 * AnalysisActivity classes, to CameraActivity's static a and b.
 */
package de.prirovik.ihb.bankingapp.feature.fotoueberweisung;

import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsTracker;
import app.region.SettingsAction;
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation;

import net.melviren.android.vision.e_2;

public class FotoueberweisungNavigation extends ExternActivityNavigation  {
    @Override
    public Intent createIntent(Context context) {
        // Tracked on every createIntent call, even if the Intent is never started.
        AnalyticsTracker.INSTANCE.trackEvent(SettingsAction.Event.PhotoTransfer.Sent.INSTANCE);
        e_2 configuration = e_2.Uw()
                .a(net.melviren.android.vision.b_2.PDF_AND_IMAGES)
                .bg(true)
                .UA();

        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("GV_EXTRA_IN_SHOW_ONBOARDING_AT_FIRST_RUN", true);
        intent.putExtra("GV_EXTRA_IN_GINI_VISION_FEATURE_CONFIGURATION", configuration);
        CameraActivity.a(intent, context, ReviewActivity.class);
        CameraActivity.b(intent, context, AnalysisActivity.class);
        return intent;
    }
}
