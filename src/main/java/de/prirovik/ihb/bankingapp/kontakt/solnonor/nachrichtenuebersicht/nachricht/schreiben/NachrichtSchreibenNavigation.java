/*
 * Navigation target for NachrichtSchreibenFragment, shown modally, carrying an optional existing
 * message and an optional topic; all four constructors delegate to the two-argument one and pass
 * null for whatever is left out.
 */
package de.prirovik.ihb.bankingapp.kontakt.solnonor.nachrichtenuebersicht.nachricht.schreiben;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails;
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart;

public class NachrichtSchreibenNavigation extends ModalFragmentNavigation {

    private final KukoNachrichtDetails nachricht;

    private final String nachrichtenThema;

    public NachrichtSchreibenNavigation() {
        this(null, null);
    }

    public NachrichtSchreibenNavigation(KukoNachrichtDetails nachricht) {
        this(nachricht, null);
    }

    public NachrichtSchreibenNavigation(KukoNachrichtDetails nachricht, String nachrichtenThema) {
        super(NachrichtSchreibenFragment.class);
        this.nachricht = nachricht;
        this.nachrichtenThema = nachrichtenThema;
    }

    public NachrichtSchreibenNavigation(String nachrichtenThema) {
        this(null, nachrichtenThema);
    }

    public KukoNachrichtDetails getNachricht() {
        return nachricht;
    }

    public String getNachrichtenThema() {
        return nachrichtenThema;
    }

    /**
     * A missing message counts as a new request: after the no-argument or topic-only constructor
     * nachricht is null, so isAnfrage returns true while isAntwort and isEntwurf return false.
     */
    public boolean isAnfrage() {
        return nachricht == null || nachricht.getId().getNachrichtenart() == KukoNachrichtenart.ANFRAGE;
    }

    /**
     * The null check comes first so that && short-circuits before getId() is called on a missing
     * message.
     */
    public boolean isAntwort() {
        return nachricht != null && nachricht.getId().getNachrichtenart() == KukoNachrichtenart.ANTWORT;
    }

    public boolean isEntwurf() {
        return nachricht != null && nachricht.getId().getNachrichtenart() == KukoNachrichtenart.ENTWURF;
    }

}
