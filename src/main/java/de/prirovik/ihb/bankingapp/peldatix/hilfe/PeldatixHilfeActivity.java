/*
 * Defines the feature's help screen on top of HilfeBaseActivity: it takes the title from a string
 * resource, reports onboarding mode as off, and supplies five help pages.
 */
package de.prirovik.ihb.bankingapp.peldatix.hilfe;

import android.support.v4.app.Fragment;

import de.prirovik.ihb.bankingapp.hilfe.HilfeBaseActivity;
import de.prirovik.ihb.bankingapp.util.ArrayUtils;
import de.prirovik.ihb.mobile.app.R;

import java.util.List;

public class PeldatixHilfeActivity extends HilfeBaseActivity {
    @Override
    protected String getDisplayTitle() {
        return getString(R.string.peldatix_title);
    }

    @Override
    protected boolean isOnboardingMode() {
        return false;
    }

    @Override
    protected List<Fragment> getHelpPages() {
        // Each call builds a new list with fresh fragment instances, in the order intro, second,
        // third, fourth, fifth.
        return ArrayUtils.asList(new Fragment[]{
                new HilfeIntroPage(),
                new HilfeSecondPage(),
                new HilfeThirdPage(),
                new HilfeFourthPage(),
                new HilfeFifthPage()});
    }
}
