/*
 * Wraps a ResultCallback2 so that a generated token is stored for the user under the active
 * session's master key before the wrapped callback is told of success. Errors and cancellation
 * pass straight through.
 */
package de.prirovik.ihb.bankingapp.feature.token

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.session.ActiveSessionHolder
import de.prirovik.ihb.bankingapp.core.data.user.User

class SaveTokenCallback(private val callback: ResultCallback2<LoginToken>, private val user: User, private val userTokenService: UserTokenService, private val userSecurity: ActiveSessionHolder) : ResultCallback2<LoginToken> {
    override fun onSuccess(result: LoginToken) {
        // Throws if the session holds no master key; the storeToken result is not checked.
        userTokenService.storeToken(userSecurity.getMasterKey()!!, user, result.token)
        callback.onSuccess(result)
    }

    override fun onError(appError: AppError) {
        callback.onError(appError)
    }

    override fun onCancelled() {
        callback.onCancelled()
    }
}
