/*
 * Navigation target that opens RecipientEditFragment for existing EmpfaengerDetails, which are
 * required here, unlike the add screen's optional preset.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.empfaenger

import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import app.payment.recipient.RecipientEditFragment

class EmpfaengerEditNavigation(
    val empfaengerDetails: EmpfaengerDetails,
) : AuftragNavigation(RecipientEditFragment::class.java, null)
