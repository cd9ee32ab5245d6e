/*
 * Base for modal navigations that open a fragment chosen by the subclass. It passes along the
 * Konto2 the screen works on and an optional EmpfaengerDetails template. Both values are fixed at
 * construction and read through getters.
 */
package de.prirovik.ihb.bankingapp.auftrag;

import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;
import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

public abstract class AuftragNavigation extends ModalFragmentNavigation {

    private final Konto2 konto;
    /**
     * This stays null when the two-argument constructor is used, so callers of getVorlage must
     * handle null.
     */
    private final EmpfaengerDetails vorlage;


    public AuftragNavigation(Class<? extends BaseFragment> fragment, Konto2 konto) {
        // Delegates with a null template, so both constructors share one initialisation path.
        this(fragment, konto, null);
    }

    public AuftragNavigation(Class<? extends BaseFragment> fragment, Konto2 konto, EmpfaengerDetails vorlage) {
        super(fragment);
        this.konto = konto;
        this.vorlage = vorlage;
    }

    public Konto2 getKonto() {
        return konto;
    }

    public EmpfaengerDetails getVorlage() {
        return vorlage;
    }

}
