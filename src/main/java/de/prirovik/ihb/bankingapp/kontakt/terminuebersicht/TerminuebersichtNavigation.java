/*
 * Navigation target that opens TerminuebersichtFragment through ModalFragmentNavigation and
 * carries no arguments of its own.
 */
package de.prirovik.ihb.bankingapp.kontakt.terminuebersicht;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class TerminuebersichtNavigation extends ModalFragmentNavigation {

    public TerminuebersichtNavigation() {
        super(TerminuebersichtFragment.class);
    }

}
