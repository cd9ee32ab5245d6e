/*
 * Shows the AppHeber help pages outside onboarding. HilfeBaseActivity takes the title, the
 * onboarding flag false and the four pages from these overrides.
 */
package de.prirovik.ihb.bankingapp.appheber.hilfe;

import android.support.v4.app.j;

import de.prirovik.ihb.bankingapp.hilfe.HilfeBaseActivity;
import de.prirovik.ihb.bankingapp.util.ArrayUtils;
import de.prirovik.ihb.mobile.app.R;

import java.util.List;

public class AppHeberHilfeActivity extends HilfeBaseActivity {

    @Override
    protected String getDisplayTitle() {
        return getString(R.string.appheber_hilfe_title);
    }

    @Override
    protected boolean isOnboarding() {
        return false;
    }

    @Override
    protected List<j> getPages() {
        // A new list of freshly constructed pages is built on every call, in the order 1 to 4.
        return ArrayUtils.asList(new j[]{
            new AppHeberHilfePage1(),
            new AppHeberHilfePage2(),
            new AppHeberHilfePage3(),
            new AppHeberHilfePage4()
        });
    }
}
