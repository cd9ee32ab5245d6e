package de.prirovik.ihb.bankingapp.feature.geldautomaten.suche;

import app.atm.details.AtmSearchFragment;
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType;

/**
 * Modal fragment navigation to AtmSearchFragment (Google maps); the no-argument form opens it from
 * the app-password screen with peldatix set to false.
 */
public class GeldautomatenSucheNavigation extends ModalFragmentNavigation {
    private final CashType einstieg;
    private final Boolean peldatix;

    public GeldautomatenSucheNavigation() {
        this(CashType.Lanbevo, false);
    }

    public GeldautomatenSucheNavigation(CashType einstieg, boolean peldatix) {
        super(AtmSearchFragment.class);
        this.einstieg = einstieg;
        this.peldatix = peldatix;
    }

    public CashType getEinstieg() {
        return einstieg;
    }

    public boolean isPeldatix() {
        return peldatix;
    }
}
