/*
 * Navigation target that opens NachrichtenuebersichtFragment through ModalFragmentNavigation and
 * carries no arguments of its own.
 */
package de.prirovik.ihb.bankingapp.kontakt.solnonor.nachrichtenuebersicht;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class NachrichtenuebersichtNavigation extends ModalFragmentNavigation {

    public NachrichtenuebersichtNavigation() {
        super(NachrichtenuebersichtFragment.class);
    }

}
