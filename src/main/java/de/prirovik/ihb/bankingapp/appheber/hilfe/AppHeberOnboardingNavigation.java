/*
 * Starts AppHeberOnboardingActivity; the ActivityNavigation base is given only the activity class
 * and no further values.
 */
package de.prirovik.ihb.bankingapp.appheber.hilfe;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class AppHeberOnboardingNavigation extends ActivityNavigation {

    public AppHeberOnboardingNavigation() {
        super(AppHeberOnboardingActivity.class);
    }
}
