/*
 * Builds the navigation target that opens TorsafenDetailFragment for one entry of an account,
 * given by its id directly or taken from a TorsafenKompakt.
 */
package de.prirovik.ihb.bankingapp.torsafen.detail;

import de.prirovik.ihb.bankingapp.auftrag.detail.AuftragDetailNavigation;
import de.prirovik.ihb.bankingapp.json.TorsafenKompakt;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

public class TorsafenDetailNavigation extends AuftragDetailNavigation {

    public TorsafenDetailNavigation(Konto2 konto, TorsafenKompakt torsafen) {
        this(konto, torsafen.getId());
    }

    public TorsafenDetailNavigation(Konto2 konto, String id) {
        super(TorsafenDetailFragment.class, konto, id);
    }

}
