/*
 * Starts AppHeberHilfeActivity through the ActivityNavigation base, which receives only the
 * activity class.
 */
package de.prirovik.ihb.bankingapp.appheber.hilfe;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class AppHeberHilfeNavigation extends ActivityNavigation {

    public AppHeberHilfeNavigation() {
        super(AppHeberHilfeActivity.class);
    }
}
