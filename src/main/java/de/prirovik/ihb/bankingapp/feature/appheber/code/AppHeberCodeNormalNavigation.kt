package de.prirovik.ihb.bankingapp.feature.appheber.code

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.shared.model.Amount
import de.prirovik.ihb.bankingapp.shared.model.Iban
import de.prirovik.ihb.bankingapp.feature.konto.model.Account

internal class AppHeberCodeNormalNavigation : AppHeberCodeNavigation {
    /**
     * Opens the AppHeber code screen as normal navigation for the given account and amount.
     */
    constructor(kontoIban: Iban, betrag: Amount) : super(FragmentNavigation.Type.Normal, kontoIban, betrag)

    /**
     * Convenience for callers holding an Account model instead of an Iban.
     */
    constructor(konto: Account, betrag: Amount) : this(konto.iban(), betrag)
}
