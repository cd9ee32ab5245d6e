/*
 * Navigation that opens KontoListFragment for the given Konto, which the fragment reads through
 * getKonto.
 */
package de.prirovik.ihb.bankingapp.konto.listen;

import de.prirovik.ihb.bankingapp.konto.KontoNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto;

public class KontoListenNavigation extends KontoNavigation
{
    public KontoListenNavigation(Konto konto)
    {
        super(KontoListFragment.class, konto);
    }
}
