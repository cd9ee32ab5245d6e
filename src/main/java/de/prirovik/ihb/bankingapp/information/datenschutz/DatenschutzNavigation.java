/*
 * Opens DatenschutzFragment through FragmentNavigation rather than the modal base class; takes no
 * arguments.
 */
package de.prirovik.ihb.bankingapp.information.datenschutz;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;

public class DatenschutzNavigation extends FragmentNavigation {

    public DatenschutzNavigation() {
        super(DatenschutzFragment.class);
    }
}
