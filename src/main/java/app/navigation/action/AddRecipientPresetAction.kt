/*
 * Completion action labelled by a string resource that opens the add-recipient flow prefilled with
 * its preset, then closes the current activity.
 */
package app.navigation.action

import app.payment.recipient.RecipientPreset
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.empfaenger.EmpfaengerAddNavigation
import de.prirovik.ihb.mobile.app.R

class AddRecipientPresetAction(private val empfaengerPreset: RecipientPreset) : NavigationAction(
    R.string.transaktionfreigabe_successaction_vorlageanlegen
) {
    override fun navigate(navigatorActivity: NavigatorActivity) {
        Navigator.startNavigation(
            navigatorActivity,
            EmpfaengerAddNavigation(empfaengerPreset)
        )
        // Finished only after the new flow is started, so the calling screen leaves the back
        // stack.
        navigatorActivity.finish()
    }
}
