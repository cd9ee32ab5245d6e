/*
 * Opens DauerauftraegeFragment for the given Konto2 through KontoNavigation, which receives both
 * the fragment class and the account.
 */
package de.prirovik.ihb.bankingapp.zendetix;

import de.prirovik.ihb.bankingapp.konto.KontoNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

public class DauerauftraegeNavigation extends KontoNavigation {
    public DauerauftraegeNavigation(Konto2 konto) {
        super(DauerauftraegeFragment.class, konto);
    }
}
