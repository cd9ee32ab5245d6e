/*
 * Both constructors pass the fixed ZendetixAddFragment class to AuftragNavigation and differ only
 * in whether a template reaches vorlage.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix

import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import app.renrinia.ZendetixAddFragment
import app.konto.display.AccountDisplay

/**
 * Opens ZendetixAddFragment with an optional account and an optional recipient template.
 */
class ZendetixAddNavigation : AuftragNavigation {

    /**
     * Called with no arguments or only an account, so vorlage keeps its null default.
     */
    constructor(
        konto: AccountDisplay? = null
    ) : super(ZendetixAddFragment::class.java, konto)

    constructor(
        konto: AccountDisplay?,
        empfaenger: EmpfaengerDetails?
    ) : super(ZendetixAddFragment::class.java, konto, empfaenger)
}
