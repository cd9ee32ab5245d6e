/*
 * Navigation target that opens TerminanfrageFragment through ModalFragmentNavigation, without
 * arguments of its own.
 */
package de.prirovik.ihb.bankingapp.kontakt.terminanfrage;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class TerminanfrageNavigation extends ModalFragmentNavigation {

    public TerminanfrageNavigation() {
        super(TerminanfrageFragment.class);
    }

}
