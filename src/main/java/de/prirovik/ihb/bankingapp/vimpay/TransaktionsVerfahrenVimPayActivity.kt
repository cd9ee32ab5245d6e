/*
 * Modal activity that shows VimPayRootFragment as its root and sets a failure result on closing if
 * no result was set.
 */
package de.prirovik.ihb.bankingapp.vimpay

import de.prirovik.ihb.bankingapp.framework.activity.ModalFragmentActivity
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator
import de.prirovik.ihb.bankingapp.transaktionfreigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.transaktionfreigabe.complete.TransaktionFailedNavigation

class TransaktionsVerfahrenVimPayActivity : ModalFragmentActivity() {

    override fun onStartFragment(fragmentNavigator : FragmentNavigator) {
        fragmentNavigator.startRootFragment(VimPayRootFragment::class.java)
    }

    override fun finish() {
        // With no navigation result yet, closing counts as a user cancellation. setResult has to
        // come before super.finish so the result reaches the caller.
        if(navigationResult == null) {
            setResult(TransaktionFreigabeNavigationResult.fail(TransaktionFailedNavigation.FailedReason.UserCancelled))
        }
        super.finish()
    }
}
