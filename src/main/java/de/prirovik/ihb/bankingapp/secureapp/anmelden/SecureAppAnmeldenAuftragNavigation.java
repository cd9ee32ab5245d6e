/*
 * Hands the SecureAppAnmeldenAuftragFragment class to the ModalFragmentNavigation base constructor
 * and adds no fields or methods of its own.
 */
package de.prirovik.ihb.bankingapp.secureapp.anmelden;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class SecureAppAnmeldenAuftragNavigation extends ModalFragmentNavigation {

    public SecureAppAnmeldenAuftragNavigation() {
        super(SecureAppAnmeldenAuftragFragment.class);
    }
}
