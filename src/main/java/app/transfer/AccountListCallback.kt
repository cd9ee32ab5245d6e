/*
 * Same adapter shape as AccountDetailsCallback, but each AccountChange is converted with giroGroup
 * before the wrapped AccountGroupDisplay callback gets it.
 */
package app.transfer

import account.summary.giroGroup
import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import app.konto.display.AccountGroupDisplay
import app.konto.display.AccountChange

class AccountListCallback(callback: ResultCallback2<AccountGroupDisplay>) :
    TransformingCallback<AccountChange, AccountGroupDisplay>(callback) {
    override fun convert(result: AccountChange): AccountGroupDisplay {
        return result.giroGroup()
    }
}
