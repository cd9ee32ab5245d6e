package de.prirovik.ihb.bankingapp.geldautomatensuche;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

/**
 * Modal fragment navigation to GeldautomatenSucheFragment; the no-argument form opens it with
 * peldatix set to false.
 */
public class GeldautomatenSucheNavigation extends ModalFragmentNavigation {
    private final Boolean peldatix;

    public GeldautomatenSucheNavigation() {
        this(false);
    }

    public GeldautomatenSucheNavigation(boolean peldatix) {
        super(GeldautomatenSucheFragment.class);
        this.peldatix = peldatix;
    }

    public boolean isPeldatix() {
        return peldatix;
    }
}
