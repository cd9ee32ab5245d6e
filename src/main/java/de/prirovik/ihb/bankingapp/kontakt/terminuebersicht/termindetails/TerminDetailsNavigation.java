/*
 * Navigation target that opens TerminDetailsFragment modally and carries the id of the appointment
 * to show, read back through getTerminId.
 */
package de.prirovik.ihb.bankingapp.kontakt.terminuebersicht.termindetails;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class TerminDetailsNavigation extends ModalFragmentNavigation {

    private final String terminId;

    public TerminDetailsNavigation(String terminId) {
        super(TerminDetailsFragment.class);
        this.terminId = terminId;
    }

    public String getTerminId() {
        return terminId;
    }

}
