/*
 * Carries the message, whether the default button is shown, and a list of extra actions to the
 * success fragment.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete

import app.navigation.action.NavigationAction
import app.transaction.result.TransaktionSuccessfulFragment

/**
 * Shows the success message of an approved transaction; success actions add a button each, and
 * without the default button they are the only way on.
 */
class TransaktionSuccessfulNavigation(
    val message: String,
    val showDefaultButton: Boolean = true
) : TransaktionCompleteNavigation(TransaktionSuccessfulFragment::class.java) {

    /**
     * Starts empty and is changed only by the setter below, which replaces the list with exactly
     * one action, so a second call keeps only the last action.
     */
    var successActions: List<NavigationAction> = emptyList()
        private set

    /**
     * Offers to create a recipient from the transfer just approved.
     */
    fun setSuccessActionEmpfaengerAnlegen(action: NavigationAction) {
        successActions = listOf(action)
    }
}
