/*
 * Navigation target for NachrichtenFragment that carries the KukoNachrichtenart to show; the value
 * is set only in the constructor and read back through getNachrichtenArt.
 */
package de.prirovik.ihb.bankingapp.kontakt.solnonor.nachrichtenuebersicht.nachrichten;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart;

public class NachrichtenNavigation extends FragmentNavigation {

    private KukoNachrichtenart nachrichtenArt;

    public NachrichtenNavigation(KukoNachrichtenart nachrichtenArt) {
        super(NachrichtenFragment.class);
        this.nachrichtenArt = nachrichtenArt;
    }

    public KukoNachrichtenart getNachrichtenArt() {
        return nachrichtenArt;
    }

}
