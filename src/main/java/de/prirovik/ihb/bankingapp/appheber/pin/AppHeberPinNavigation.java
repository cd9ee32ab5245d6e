/*
 * Carries a PIN and its Betrag to the modal AppHeberPinFragment, which is the fragment class
 * handed to the base.
 */
package de.prirovik.ihb.bankingapp.appheber.pin;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.model.Betrag;

public class AppHeberPinNavigation extends ModalFragmentNavigation {

    /**
     * Both values are stored exactly as passed, with no null check, and the getters return them
     * unchanged.
     */
    private final String pin;
    private final Betrag betrag;

    public AppHeberPinNavigation(String pin, Betrag betrag) {
        super(AppHeberPinFragment.class);
        this.pin = pin;
        this.betrag = betrag;
    }

    public Betrag getBetrag() {
        return betrag;
    }

    public String getPin() {
        return pin;
    }
}
