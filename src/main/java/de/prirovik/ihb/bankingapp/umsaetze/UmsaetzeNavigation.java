/*
 * Navigation target that opens UmsaetzeFragment for the given account, with the account passed on
 * to KontoNavigation.
 */
package de.prirovik.ihb.bankingapp.umsaetze;

import de.prirovik.ihb.bankingapp.konto.KontoNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

public class UmsaetzeNavigation extends KontoNavigation {

    public UmsaetzeNavigation(Konto2 konto) {
        super(UmsaetzeFragment.class, konto);
    }

}
