/*
 * Shows the same title and five help pages as PeldatixHilfeActivity, but reports onboarding mode
 * as on, which HilfeBaseActivity reads through isOnboardingMode.
 */
package de.prirovik.ihb.bankingapp.peldatix.hilfe;

import android.support.v4.app.Fragment;

import de.prirovik.ihb.bankingapp.hilfe.HilfeBaseActivity;
import de.prirovik.ihb.bankingapp.util.ArrayUtils;
import de.prirovik.ihb.mobile.app.R;

import java.util.List;

public class PeldatixOnboardingActivity extends HilfeBaseActivity {
    @Override
    protected String getDisplayTitle() {
        return getString(R.string.peldatix_title);
    }

    @Override
    protected boolean isOnboardingMode() {
        // This flag is the only difference from PeldatixHilfeActivity.
        return true;
    }

    @Override
    protected List<Fragment> getHelpPages() {
        // As in the help activity, each call builds a new list of fresh fragment instances.
        return ArrayUtils.asList(new Fragment[]{
                new HilfeIntroPage(),
                new HilfeSecondPage(),
                new HilfeThirdPage(),
                new HilfeFourthPage(),
                new HilfeFifthPage()});
    }
}
