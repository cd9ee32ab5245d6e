/*
 * Abstract base for fragment navigations in transaction approval. It passes the fragment class on
 * to FragmentNavigation and holds an AuftragMap that is fixed at construction.
 */
package de.prirovik.ihb.bankingapp.transaktionfreigabe;

import de.prirovik.ihb.bankingapp.auftrag.model.AuftragMap;
import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;
import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;

public abstract class TransaktionBaseNavigation extends FragmentNavigation {
    private final AuftragMap auftragMap;

    protected TransaktionBaseNavigation(Class<? extends BaseFragment> fragmentClass, AuftragMap auftragMap) {
        super(fragmentClass);
        this.auftragMap = auftragMap;
    }

    /**
     * Returns the same AuftragMap instance that was given to the constructor.
     */
    public AuftragMap getText() {
        return auftragMap;
    }
}
