/*
 * Opens ZendetixDetailFragment through AuftragDetailNavigation for one order of the given Konto2.
 * The ZendetixKompakt overload passes only its id, so both constructors build the same navigation.
 */
package de.prirovik.ihb.bankingapp.zendetix.detail;

import de.prirovik.ihb.bankingapp.auftrag.detail.AuftragDetailNavigation;
import de.prirovik.ihb.bankingapp.json.ZendetixKompakt;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

public class ZendetixDetailNavigation extends AuftragDetailNavigation {
    public ZendetixDetailNavigation(Konto2 konto, ZendetixKompakt zendetix) {
        this(konto, zendetix.getId());
    }

    public ZendetixDetailNavigation(Konto2 konto, String zendetixId) {
        super(ZendetixDetailFragment.class, konto, zendetixId);
    }
}
