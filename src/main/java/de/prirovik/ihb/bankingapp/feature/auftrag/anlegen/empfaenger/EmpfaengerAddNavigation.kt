/*
 * Navigation target that opens RecipientAddFragment, optionally carrying a RecipientPreset, and
 * passes null for the account.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.empfaenger

import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import app.payment.recipient.RecipientAddFragment
import app.payment.recipient.RecipientPreset

class EmpfaengerAddNavigation(
    val empfaengerPreset: RecipientPreset? = null,
) : AuftragNavigation(RecipientAddFragment::class.java, null)
