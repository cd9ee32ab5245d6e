/*
 * Navigation to ZendetixEditFragment that requires both an account and the ZendetixDetails to
 * edit.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix

import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.json.ZendetixDetails
import app.renrinia.ZendetixEditFragment
import app.konto.display.AccountDisplay

class ZendetixEditNavigation(
    konto: AccountDisplay,
    val zendetixDetails: ZendetixDetails
) : AuftragNavigation(ZendetixEditFragment::class.java, konto) {

    /**
     * The constructor accepts only a non-null konto, so this !! cannot throw, and callers get a
     * non-null type.
     */
    override val konto: AccountDisplay
        get() = super.konto!!
}
