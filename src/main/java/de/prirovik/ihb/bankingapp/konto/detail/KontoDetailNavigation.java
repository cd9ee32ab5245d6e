/*
 * Navigation that opens KontoDetailFragment for the given Konto, which the fragment reads through
 * getKonto.
 */
package de.prirovik.ihb.bankingapp.konto.detail;

import de.prirovik.ihb.bankingapp.konto.KontoNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto;

public class KontoDetailNavigation extends KontoNavigation
{
    public KontoDetailNavigation(Konto konto)
    {
        super(KontoDetailFragment.class, konto);
    }
}
