/*
 * Shows the same title and four pages as AppHeberHilfeActivity. The only difference is that
 * isOnboarding returns true, so HilfeBaseActivity treats this run as onboarding.
 */
package de.prirovik.ihb.bankingapp.appheber.hilfe;

import android.support.v4.app.j;

import de.prirovik.ihb.bankingapp.hilfe.HilfeBaseActivity;
import de.prirovik.ihb.bankingapp.util.ArrayUtils;
import de.prirovik.ihb.mobile.app.R;

import java.util.List;

public class AppHeberOnboardingActivity extends HilfeBaseActivity {

    @Override
    protected String getDisplayTitle() {
        return getString(R.string.appheber_hilfe_title);
    }

    @Override
    protected boolean isOnboarding() {
        return true;
    }

    @Override
    protected List<j> getPages() {
        // Each call builds new page instances, so this list shares no fragment objects with the
        // help activity's list.
        return ArrayUtils.asList(new j[]{
                new AppHeberHilfePage1(),
                new AppHeberHilfePage2(),
                new AppHeberHilfePage3(),
                new AppHeberHilfePage4()
        });
    }
}
