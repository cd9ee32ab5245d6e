/*
 * Navigation to the payee detail screen, PayeeDetailFragment. No account applies here, so null is
 * passed, and the payee id fills auftragId; the second constructor reads that id from an
 * Empfaenger.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.details.empfaenger

import de.prirovik.ihb.bankingapp.feature.auftrag.details.AuftragDetailNavigation
import de.prirovik.ihb.bankingapp.json.Empfaenger
import ui.payee.PayeeDetailFragment

class EmpfaengerDetailNavigation(
    empfaengerId: String
) : AuftragDetailNavigation(PayeeDetailFragment::class.java, null, empfaengerId) {

    constructor(empfaenger: Empfaenger) : this(empfaenger.id)
}
