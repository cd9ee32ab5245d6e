package de.prirovik.ihb.bankingapp.feature.appheber.code

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.shared.model.Amount
import de.prirovik.ihb.bankingapp.shared.model.Iban
import de.prirovik.ihb.bankingapp.feature.konto.model.Account

internal class AppHeberCodeModalNavigation : AppHeberCodeNavigation {
    /**
     * Opens the AppHeber code screen modally for the given account and amount.
     */
    constructor(kontoIban: Iban, betrag: Amount) : super(FragmentNavigation.Type.Modal, kontoIban, betrag)

    /**
     * Convenience for callers holding an Account model instead of an Iban.
     */
    constructor(konto: Account, betrag: Amount) : this(konto.iban(), betrag)
}
