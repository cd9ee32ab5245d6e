/*
 * Starts PeldatixHilfeActivity as a separate activity, taking no parameters.
 */
package de.prirovik.ihb.bankingapp.peldatix.hilfe;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class PeldatixHilfeNavigation extends ActivityNavigation {
    public PeldatixHilfeNavigation() {
        super(PeldatixHilfeActivity.class);
    }
}
