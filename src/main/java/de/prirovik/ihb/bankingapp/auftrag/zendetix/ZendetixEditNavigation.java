package de.prirovik.ihb.bankingapp.auftrag.zendetix;

import de.prirovik.ihb.bankingapp.auftrag.AuftragNavigation;
import de.prirovik.ihb.bankingapp.json.ZendetixDetails;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

/**
 * Navigation zum {@link ZendetixEditFragment}
 */
public class ZendetixEditNavigation extends AuftragNavigation {

    /**
     * Handed to ZendetixEditFragment exactly as given; no null check is made here.
     */
    private final ZendetixDetails zendetixDetails;

    public ZendetixEditNavigation(final Konto2 konto, final ZendetixDetails zendetixDetails) {
        super(ZendetixEditFragment.class, konto);
        this.zendetixDetails = zendetixDetails;
    }

    public ZendetixDetails getZendetixDetails() {
        return zendetixDetails;
    }

    /**
     * Only delegates; returns the konto given to the constructor.
     */
    @Override
    public Konto2 getKonto() {
        return super.getKonto();
    }
}
