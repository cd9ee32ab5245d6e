/*
 * Navigation to AppHeberCodeFragment that always uses the Modal type; both constructors end in the
 * parent's Iban constructor.
 */
package de.prirovik.ihb.bankingapp.feature.appheber.code

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import app.finance.Iban
import app.finance.Money
import de.prirovik.ihb.bankingapp.json.Konto

internal class AppHeberCodeModalNavigation : AppHeberCodeNavigation {
    /**
     * The Konto overload delegates here with konto.iban, so both paths store the same IBAN and
     * amount.
     */
    constructor(kontoIban: Iban, betrag: Money) : super(FragmentNavigation.Type.Modal, kontoIban, betrag)

    /**
     * Convenience for callers holding a Konto instead of an Iban.
     */
    constructor(konto: Konto, betrag: Money) : this(konto.iban, betrag)
}
