package de.prirovik.ihb.bankingapp.feature.appheber.code

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.shared.model.Amount
import de.prirovik.ihb.bankingapp.shared.model.Iban
import de.prirovik.ihb.bankingapp.json.Konto

open class AppHeberCodeNavigation : FragmentNavigation {

    val kontoIban: Iban

    val betrag: Amount

    /**
     * Always targets AppHeberCodeFragment; the type decides whether it opens modally or normally.
     */
    constructor(type: FragmentNavigation.Type, kontoIban: Iban, betrag: Amount) : super(AppHeberCodeFragment::class.java, type) {
        this.kontoIban = kontoIban
        this.betrag = betrag
    }

    /**
     * Lets subclasses start from a JSON Konto by taking its iban field.
     */
    protected constructor(type: FragmentNavigation.Type, konto: Konto, betrag: Amount) : this(type, konto.iban, betrag)
}
