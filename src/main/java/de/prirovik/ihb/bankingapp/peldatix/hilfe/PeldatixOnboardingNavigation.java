/*
 * Starts PeldatixOnboardingActivity as a separate activity, taking no parameters.
 */
package de.prirovik.ihb.bankingapp.peldatix.hilfe;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class PeldatixOnboardingNavigation extends ActivityNavigation {
    public PeldatixOnboardingNavigation() {
        super(PeldatixOnboardingActivity.class);
    }
}
