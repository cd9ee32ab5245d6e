/*
 * Implements TokenService without a server. generateToken2 runs through AsyncRunner.runResult:
 * create builds LoginToken("1234"), onFinish passes it to onSuccess, and onStart calls
 * onCancelled. tokenDetails is never read. deleteToken2 does nothing with its arguments.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.token.LoginToken
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SessionTokenDetails

class MockTokenService : TokenService {
    override fun generateToken2(
        tokenDetails: SessionTokenDetails,
        callback: ResultCallback2<LoginToken>
    ) {
        AsyncRunner.runResult(callback, object :
            AsyncRunner.ResultProducer<LoginToken, ResultCallback2<LoginToken>> {
            override fun create(): LoginToken {
                // The token value is fixed, so every session receives "1234" whatever tokenDetails
                // contains.
                return LoginToken("1234")
            }

            override fun onFinish(
                result: LoginToken?,
                callback: ResultCallback2<LoginToken>
            ) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<LoginToken>) {
                callback.onCancelled()
            }
        })
    }

    /**
     * token and institutId are not read; since generateToken2 keeps no record, there is no stored
     * token to remove.
     */
    override fun deleteToken2(
        token: String,
        institutId: String,
        callback: ResultCallback2<NoContent>
    ) {
        // No-op: the callback is not invoked.
    }
}
