/*
 * Hosts TransaktionsVerfahrenFragment as the root of a modal activity and turns finishing without
 * a navigation result into a user cancellation.
 */
package de.prirovik.ihb.bankingapp.feature.vimpay

import de.prirovik.ihb.bankingapp.core.framework.activity.ModalFragmentActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionFailedNavigation

class TransaktionsVerfahrenVimPayActivity : ModalFragmentActivity() {
    override fun finish() {
        // If navigationResult is still null when the activity finishes, a failed result with
        // reason UserCancelled is set before super.finish() runs.
        if (navigationResult == null) {
            setResult(TransaktionFreigabeNavigationResult.failed(TransaktionFailedNavigation.Reason.UserCancelled))
        }
        super.finish()
    }

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(TransaktionsVerfahrenFragment::class.java)
    }
}
