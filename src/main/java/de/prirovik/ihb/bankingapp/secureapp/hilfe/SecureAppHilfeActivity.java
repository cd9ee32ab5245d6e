/*
 * Fills the HilfeBaseActivity hooks for SecureApp: the title comes from
 * R.string.secureapp_hilfe_title, showsTabs returns false, and three page fragments are supplied.
 */
package de.prirovik.ihb.bankingapp.secureapp.hilfe;

import android.support.v4.app.Fragment;

import de.prirovik.ihb.bankingapp.hilfe.HilfeBaseActivity;
import de.prirovik.ihb.bankingapp.util.ArrayUtils;
import de.prirovik.ihb.mobile.app.R;

import java.util.List;

/**
 * Hilfe-Bereiche in Bezug auf SecureApp.
 *
 */
public class SecureAppHilfeActivity extends HilfeBaseActivity {

    @Override
    protected String getDisplayTitle() {
        return getString(R.string.secureapp_hilfe_title);
    }

    @Override
    protected boolean showsTabs() {
        return false;
    }

    @Override
    protected List<Fragment> getPages() {
        // Each call builds new fragment instances; the list keeps the array order Intro,
        // Sicherheit, Faq.
        return ArrayUtils.asList(new Fragment[]{
                new SecureAppHilfeIntroFragment(),
                new SecureAppHilfeSicherheitFragment(),
                new SecureAppHilfeFaqFragment()});
    }
}
