/*
 * Navigates to FeesPage as a plain fragment, carrying the four values that step needs: transaction
 * type, IBAN, amount and fee. The constructor stores them without checks and the getters return
 * the same references, so a null argument reaches the page as null.
 */
package de.prirovik.ihb.bankingapp.peldatix.gebuehren;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.json.GebuehrFuerPeldatix;
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix;
import de.prirovik.ihb.bankingapp.model.Betrag;
import de.prirovik.ihb.bankingapp.model.Iban;

public class PeldatixGebuehrenNavigation extends FragmentNavigation {
    private final TransaktionsArtFuerPeldatix transaktionsArt;
    private final Iban iban;
    private final Betrag betrag;
    private final GebuehrFuerPeldatix gebuehr;

    public PeldatixGebuehrenNavigation(
            TransaktionsArtFuerPeldatix transaktionsArt,
            Iban iban,
            Betrag betrag,
            GebuehrFuerPeldatix gebuehr) {
        // FeesPage is always the target; the four arguments only travel along with the navigation.
        super(FeesPage.class);
        this.transaktionsArt = transaktionsArt;
        this.iban = iban;
        this.betrag = betrag;
        this.gebuehr = gebuehr;
    }

    public Betrag getBetrag() {
        return betrag;
    }

    public GebuehrFuerPeldatix getGebuehr() {
        return gebuehr;
    }

    public Iban getIban() {
        return iban;
    }

    public TransaktionsArtFuerPeldatix getTransaktionsArt() {
        return transaktionsArt;
    }
}
