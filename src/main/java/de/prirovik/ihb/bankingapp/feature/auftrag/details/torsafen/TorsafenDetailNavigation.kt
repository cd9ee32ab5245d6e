/*
 * Navigation to the detail screen of a Torsafen order, UeberweisungDetailFragment. It carries a
 * non-null account and the order id, and the second constructor reads the id from a
 * TorsafenKompakt.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.details.torsafen

import app.konto.display.AccountDisplay
import de.prirovik.ihb.bankingapp.feature.auftrag.details.AuftragDetailNavigation
import de.prirovik.ihb.bankingapp.json.TorsafenKompakt
import detail.UeberweisungDetailFragment

class TorsafenDetailNavigation(konto: AccountDisplay, torsafenId: String) :
    AuftragDetailNavigation(UeberweisungDetailFragment::class.java, konto, torsafenId) {

    constructor(konto: AccountDisplay, torsafen: TorsafenKompakt) : this(konto, torsafen.id)
}
