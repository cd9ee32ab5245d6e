/*
 * Adapts a callback that expects an AccountGroupDisplay so it can receive an AccountChange result,
 * converting each result with umbuchungGroup.
 */
package app.transfer

import account.summary.umbuchungGroup
import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import app.konto.display.AccountGroupDisplay
import app.konto.display.AccountChange

class AccountDetailsCallback(callback: ResultCallback2<AccountGroupDisplay>) :
    TransformingCallback<AccountChange, AccountGroupDisplay>(callback) {
    override fun convert(result: AccountChange): AccountGroupDisplay {
        return result.umbuchungGroup()
    }

}
