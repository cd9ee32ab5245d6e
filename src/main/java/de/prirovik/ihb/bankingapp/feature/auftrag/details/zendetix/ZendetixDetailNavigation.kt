/*
 * Navigation to the detail screen of a Zendetix order, ZendetixDetailActivity. To fit
 * AuftragDetailNavigation, that class must be a BaseFragment subtype. It carries a non-null
 * account and the order id, and a ZendetixKompakt can supply the id.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.details.zendetix

import app.konto.display.AccountDisplay
import app.zendetix.ZendetixDetailActivity
import de.prirovik.ihb.bankingapp.feature.auftrag.details.AuftragDetailNavigation
import de.prirovik.ihb.bankingapp.json.ZendetixKompakt

class ZendetixDetailNavigation(
    konto: AccountDisplay, zendetixId: String
) : AuftragDetailNavigation(ZendetixDetailActivity::class.java, konto, zendetixId) {

    constructor(konto: AccountDisplay, zendetix: ZendetixKompakt) : this(konto, zendetix.id)
}
