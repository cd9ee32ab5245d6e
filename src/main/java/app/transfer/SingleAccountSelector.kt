/*
 * Preselects an account when an observed account group changes, filling kontoSelection only in the
 * single-account case.
 */
package app.transfer

import androidx.databinding.ObservableField
import app.konto.display.AccountDisplay
import app.konto.display.AccountGroupDisplay
import app.observable2.TypedObservableCallback

class SingleAccountSelector(private val kontoSelection : ObservableField<AccountDisplay>) :
    TypedObservableCallback<ObservableField<AccountGroupDisplay>>() {
    override fun onSenderChanged(sender: ObservableField<AccountGroupDisplay>) {
        val model = sender.get()
        // A null group, more than one account or an existing selection leaves kontoSelection
        // untouched.
        if (model != null &&
            model.accounts.size == 1 &&
            kontoSelection.get() == null) {
            kontoSelection.set(model.accounts[0])
        }
    }
}
