/*
 * Navigation target for NachrichtDetailsFragment that carries one message and lets the screen ask
 * which kind it is; each is-method compares the Nachrichtenart of the message id with one
 * KukoNachrichtenart constant.
 */
package de.prirovik.ihb.bankingapp.kontakt.solnonor.nachrichtenuebersicht.nachricht.details;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails;
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart;

public class NachrichtDetailsNavigation extends FragmentNavigation {

    private final KukoNachrichtDetails nachricht;

    public NachrichtDetailsNavigation(KukoNachrichtDetails nachricht) {
        super(NachrichtDetailsFragment.class);
        this.nachricht = nachricht;
    }

    public KukoNachrichtDetails getNachricht() {
        return nachricht;
    }

    /**
     * The message must not be null: all three checks dereference it and its id without a guard,
     * unlike the checks in NachrichtSchreibenNavigation.
     */
    public boolean isBeraterAntwort() {
        return nachricht.getId().getNachrichtenart() == KukoNachrichtenart.ANTWORT;
    }

    public boolean isEigeneAnfrage() {
        return nachricht.getId().getNachrichtenart() == KukoNachrichtenart.ANFRAGE;
    }

    public boolean isEigenerEntwurf() {
        return nachricht.getId().getNachrichtenart() == KukoNachrichtenart.ENTWURF;
    }

}
