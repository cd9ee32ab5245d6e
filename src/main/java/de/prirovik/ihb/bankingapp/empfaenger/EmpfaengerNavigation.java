/*
 * Opens EmpfaengerFragment as a modal fragment through ModalFragmentNavigation, passing only the
 * fragment class.
 */
package de.prirovik.ihb.bankingapp.empfaenger;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class EmpfaengerNavigation extends ModalFragmentNavigation {
    public EmpfaengerNavigation() {
        super(EmpfaengerFragment.class);
    }
}
