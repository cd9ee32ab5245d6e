/*
 * Opens the AppHeber code screen as a normal, non-modal fragment. Both constructors end in the
 * parent with FragmentNavigation.Type.Normal, the IBAN and the Betrag.
 */
package de.prirovik.ihb.bankingapp.appheber.code;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;
import de.prirovik.ihb.bankingapp.model.Betrag;
import de.prirovik.ihb.bankingapp.model.Iban;

public class AppHeberCodeNormalNavigation extends AppHeberCodeNavigation {

    public AppHeberCodeNormalNavigation(Konto2 konto, Betrag betrag) {
        // Only the IBAN is read from the account; a null konto throws before the parent is called.
        this(konto.getIban(), betrag);
    }

    public AppHeberCodeNormalNavigation(Iban iban, Betrag betrag) {
        super(FragmentNavigation.Type.Normal, iban, betrag);
    }
}
