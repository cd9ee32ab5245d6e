package de.prirovik.ihb.bankingapp.secureapp.hilfe;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

/**
 * Startet den Hilfe-Bereich in Bezug auf SecureApp.
 *
 * @see SecureAppHilfeActivity
 */
public class SecureAppHilfeNavigation extends ActivityNavigation {

    /**
     * Starts SecureAppHilfeActivity as its own activity, not as a fragment.
     */
    public SecureAppHilfeNavigation() {
        super(SecureAppHilfeActivity.class);
    }
}
