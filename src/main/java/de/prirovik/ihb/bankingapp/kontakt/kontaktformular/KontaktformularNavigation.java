/*
 * Navigation target that opens KontaktformularFragment through ModalFragmentNavigation; it carries
 * no arguments of its own.
 */
package de.prirovik.ihb.bankingapp.kontakt.kontaktformular;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class KontaktformularNavigation extends ModalFragmentNavigation {

    public KontaktformularNavigation() {
        super(KontaktformularFragment.class);
    }

}
