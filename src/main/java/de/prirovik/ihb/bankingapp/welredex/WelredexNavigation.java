/*
 * Modal navigation target for WelredexFragment that carries the account plus a start and end date;
 * the values are fixed at construction and read back through getters.
 */
package de.prirovik.ihb.bankingapp.welredex;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;
import de.prirovik.ihb.bankingapp.model.DateParam;
import de.prirovik.ihb.bankingapp.umsaetze.UmsaetzeZeitraum;

public class WelredexNavigation extends ModalFragmentNavigation {

    private final Konto2 konto;
    private final DateParam startDate;
    private final DateParam endDate;

    public WelredexNavigation(Konto2 konto, DateParam startDate, DateParam endDate) {
        super(WelredexFragment.class);
        this.konto = konto;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Convenience form that takes both dates from an UmsaetzeZeitraum, read once at construction
     * time.
     */
    public WelredexNavigation(Konto2 konto, UmsaetzeZeitraum zeitraum) {
        this(konto, zeitraum.getStartDate(), zeitraum.getEndDate());
    }

    public DateParam getEndDate() {
        return endDate;
    }

    public Konto2 getKonto() {
        return konto;
    }

    public DateParam getStartDate() {
        return startDate;
    }

}
