/*
 * Base for navigations that open a fragment for one Konto. The subclass picks the fragment class,
 * and the Konto is kept so that the opened screen can read it back through getKonto.
 */
package de.prirovik.ihb.bankingapp.konto;

import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;
import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto;

public abstract class KontoNavigation extends FragmentNavigation
{
    private final Konto konto;

    public KontoNavigation(Class<? extends BaseFragment> fragmentClass, Konto konto)
    {
        super(fragmentClass);
        this.konto = konto;
    }

    public Konto getKonto()
    {
        return konto;
    }
}
