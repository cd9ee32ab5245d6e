/*
 * Carries what a detail fragment needs when it is opened. The fragment class is handed to
 * FragmentNavigation, and the Konto2 and auftragId are stored unchanged and exposed through the
 * two getters.
 */
package de.prirovik.ihb.bankingapp.auftrag.detail;

import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;
import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

public class AuftragDetailNavigation extends FragmentNavigation {

    private final Konto2 konto;
    private final String auftragId;

    public AuftragDetailNavigation(final Class<? extends BaseFragment> fragmentClass, final Konto2 konto, final String auftragId) {
        super(fragmentClass);
        this.konto = konto;
        this.auftragId = auftragId;
    }

    public String getAuftragId() {
        return auftragId;
    }

    public Konto2 getKonto() {
        return konto;
    }
}
