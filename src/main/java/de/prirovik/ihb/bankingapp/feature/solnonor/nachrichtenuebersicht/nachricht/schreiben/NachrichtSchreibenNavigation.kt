/*
 * Modal navigation to MessageComposeFragment with an optional topic and an optional existing
 * message. Its flags tell the compose screen which mode the message's kind implies.
 */
package de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.schreiben

import app.message.compose.MessageComposeFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart

class NachrichtSchreibenNavigation(
    val nachrichtenThema: String? = null,
    val nachricht: KukoNachrichtDetails? = null
    ) : ModalFragmentNavigation(MessageComposeFragment::class.java) {

    val isEntwurf: Boolean
        get() = nachricht != null && nachricht.id.nachrichtenart == KukoNachrichtenart.ENTWURF

    val isAntwort: Boolean
        get() = nachricht != null && nachricht.id.nachrichtenart == KukoNachrichtenart.ANTWORT

    /**
     * Unlike the other two flags, this one is true when nachricht is null. For example,
     * NachrichtSchreibenNavigation() yields isAnfrage true and isEntwurf and isAntwort false, so a
     * blank compose counts as a new request.
     */
    val isAnfrage: Boolean
        get() = nachricht == null || nachricht.id.nachrichtenart == KukoNachrichtenart.ANFRAGE
}
