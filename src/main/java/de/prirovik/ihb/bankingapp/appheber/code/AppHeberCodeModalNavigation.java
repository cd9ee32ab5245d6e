/*
 * Opens the AppHeber code screen as a modal fragment. Both constructors end in the parent with
 * FragmentNavigation.Type.Modal, the IBAN and the Betrag.
 */
package de.prirovik.ihb.bankingapp.appheber.code;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;
import de.prirovik.ihb.bankingapp.model.Betrag;
import de.prirovik.ihb.bankingapp.model.Iban;

public class AppHeberCodeModalNavigation extends AppHeberCodeNavigation {

    public AppHeberCodeModalNavigation(Konto2 konto, Betrag betrag) {
        // Only the IBAN is taken from the account, and a null konto throws here.
        this(konto.getIban(), betrag);
    }

    public AppHeberCodeModalNavigation(Iban iban, Betrag betrag) {
        super(FragmentNavigation.Type.Modal, iban, betrag);
    }
}
