/*
 * Navigation target that opens EditTransferFragment for an existing OffeneTorsafen entry; the
 * required account goes to AuftragNavigation and is not kept as a property.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen

import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.json.OffeneTorsafen
import app.konto.display.AccountDisplay
import feature.transfer.EditTransferFragment

class TorsafenEditNavigation(
    konto: AccountDisplay,
    val offeneTorsafen: OffeneTorsafen,
) : AuftragNavigation(EditTransferFragment::class.java, konto)
