/*
 * Describes navigation to AppHeberCodeFragment and carries the account IBAN and amount, while
 * subclasses fix the navigation type.
 */
package de.prirovik.ihb.bankingapp.feature.appheber.code

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import app.finance.Iban
import app.finance.Money
import de.prirovik.ihb.bankingapp.json.Konto

open class AppHeberCodeNavigation : FragmentNavigation {

    val kontoIban: Iban

    val betrag: Money

    /**
     * The target fragment is fixed here, so every subclass opens AppHeberCodeFragment.
     */
    constructor(type: FragmentNavigation.Type, kontoIban: Iban, betrag: Money) : super(AppHeberCodeFragment::class.java, type) {
        this.kontoIban = kontoIban
        this.betrag = betrag
    }

    /**
     * Only the Konto's iban is kept, not the Konto itself.
     */
    protected constructor(type: FragmentNavigation.Type, konto: Konto, betrag: Money) : this(type, konto.iban, betrag)
}
