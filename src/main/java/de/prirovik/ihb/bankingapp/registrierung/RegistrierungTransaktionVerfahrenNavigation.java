/*
 * Opens the procedure-selection screen of TransaktionVerfahrenNavigation within registration and
 * adds ModalNavigationUnsecured as a marker. It keeps no state of its own.
 */
package de.prirovik.ihb.bankingapp.registrierung;

import de.prirovik.ihb.bankingapp.auftrag.model.AuftragMap;
import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalNavigationUnsecured;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.transaktionfreigabe.verfahren.TransaktionVerfahrenNavigation;

/**
 * Screen, über den der Nutzer das für die Beauftragung von Transaktionen zu verwendende
 * Verfahren auswählen kann.
 */
public class RegistrierungTransaktionVerfahrenNavigation
        extends TransaktionVerfahrenNavigation implements ModalNavigationUnsecured
{

    /**
     * Adds no checks: the order, the fallback procedure and the online PIN, null included, go
     * unchanged to the superclass constructor.
     */
    public RegistrierungTransaktionVerfahrenNavigation(AuftragMap aAuftrag,
                                                       FreigabeVerfahren aVerfahrenFallback,
                                                       String aOnlinePin)
    {
        super(aAuftrag, aVerfahrenFallback, aOnlinePin);
    }
}
