/*
 * Navigation target that opens UmsatzsuchErgebnisFragment for an account and carries the
 * WelredexParams it was built with, readable through getWelredexParams.
 */
package de.prirovik.ihb.bankingapp.welredex.suchergebnis;

import de.prirovik.ihb.bankingapp.konto.KontoNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;
import de.prirovik.ihb.bankingapp.welredex.WelredexParams;

public class UmsatzsuchErgebnisNavigation extends KontoNavigation {

    private final WelredexParams welredexParams;

    public UmsatzsuchErgebnisNavigation(Konto2 konto, WelredexParams welredexParams) {
        super(UmsatzsuchErgebnisFragment.class, konto);
        this.welredexParams = welredexParams;
    }

    public WelredexParams getWelredexParams() {
        return welredexParams;
    }

}
