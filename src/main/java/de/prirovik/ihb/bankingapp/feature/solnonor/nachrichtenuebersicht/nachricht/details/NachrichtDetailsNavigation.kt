/*
 * Navigation to MessageDetailsFragment that carries one message's details, plus three flags that
 * classify it by the nachrichtenart of its id.
 */
package de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.details

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart
import kuko.messages.MessageDetailsFragment

class NachrichtDetailsNavigation(val nachricht: KukoNachrichtDetails) : FragmentNavigation(MessageDetailsFragment::class.java) {
    /**
     * The three flags compare against distinct enum constants, so at most one is true, and a
     * message of any other kind leaves all three false.
     */
    val isEigenerEntwurf: Boolean
        get() = nachricht.id.nachrichtenart == KukoNachrichtenart.ENTWURF

    val isBeraterAntwort: Boolean
        get() = nachricht.id.nachrichtenart == KukoNachrichtenart.ANTWORT

    val isEigeneAnfrage: Boolean
        get() = nachricht.id.nachrichtenart == KukoNachrichtenart.ANFRAGE
}
