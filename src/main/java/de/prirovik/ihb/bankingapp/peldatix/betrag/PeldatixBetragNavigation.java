/*
 * Navigates to AmountPage as a plain, non-modal fragment, carrying the transaction type and the
 * list of accounts allowed for it. The list reference is stored and returned as given, so later
 * changes the caller makes to that list show through getZulaessigeKonten.
 */
package de.prirovik.ihb.bankingapp.peldatix.betrag;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix;
import de.prirovik.ihb.bankingapp.konto.model.KontoEintrag;

import java.util.List;

public class PeldatixBetragNavigation extends FragmentNavigation {
    private final TransaktionsArtFuerPeldatix transaktionsArt;
    private final List<KontoEintrag> zulaessigeKonten;

    public PeldatixBetragNavigation(TransaktionsArtFuerPeldatix transaktionsArt, List<KontoEintrag> zulaessigeKonten) {
        super(AmountPage.class);
        this.transaktionsArt = transaktionsArt;
        this.zulaessigeKonten = zulaessigeKonten;
    }

    public TransaktionsArtFuerPeldatix getTransaktionsArt() {
        return transaktionsArt;
    }

    public List<KontoEintrag> getZulaessigeKonten() {
        return zulaessigeKonten;
    }
}
